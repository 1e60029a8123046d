/*
 * Maps a car type record between JSON and a local ORMLite table. Gson fills each field from the
 * key named in its @SerializedName, and ORMLite stores the same four strings as columns named
 * after the fields.
 */
package mobiledev.g1userapp.domain.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No tableName is given, so ORMLite derives the table name from the class name.
 */
@DatabaseTable
public class CarType {

    @SerializedName("uuid")
    @DatabaseField
    private String type_uuid;
    @SerializedName("brand_uuid")
    @DatabaseField
    private String type_brand_uuid;
    @SerializedName("name")
    @DatabaseField
    private String type_name;
    @SerializedName("type_desc")
    @DatabaseField
    private String type_desc;

    /**
     * ORMLite needs this no-argument constructor to build objects from rows read from the table.
     */
    public CarType() {
    }

    /**
     * Sets all four fields at once and checks nothing, so nulls pass straight through.
     */
    public CarType(String type_uuid, String type_brand_uuid, String type_name, String type_desc) {
        this.type_uuid = type_uuid;
        this.type_brand_uuid = type_brand_uuid;
        this.type_name = type_name;
        this.type_desc = type_desc;
    }

    public String getType_uuid() {
        return type_uuid;
    }

    public void setType_uuid(String type_uuid) {
        this.type_uuid = type_uuid;
    }

    public String getType_brand_uuid() {
        return type_brand_uuid;
    }

    public void setType_brand_uuid(String type_brand_uuid) {
        this.type_brand_uuid = type_brand_uuid;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }
}
