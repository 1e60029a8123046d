/*
 * Describes a car brand that ORMLite stores in a table named after the class, since no tableName
 * is given, and that Gson reads from JSON. The fields hold the brand's id, name and logo string,
 * with plain getters and setters.
 */
package mobiledev.g1userapp.domain.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CarBrand {

    /**
     * The JSON keys "uuid" and "name" fill brand_uuid and brand_name, while the columns keep the
     * field names.
     */
    @DatabaseField
    @SerializedName("uuid")
    private String brand_uuid;

    @DatabaseField
    @SerializedName("name")
    private String brand_name;

    @DatabaseField
    @SerializedName("brand_logo")
    private String brand_logo;

    /**
     * ORMLite needs this no-argument constructor to create objects for rows it reads.
     */
    public CarBrand() {}

    public CarBrand(String brand_uuid, String brand_name, String brand_logo) {
        this.brand_uuid = brand_uuid;
        this.brand_name = brand_name;
        this.brand_logo = brand_logo;
    }

    public String getBrand_uuid() {
        return brand_uuid;
    }

    public void setBrand_uuid(String brand_uuid) {
        this.brand_uuid = brand_uuid;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }
}
