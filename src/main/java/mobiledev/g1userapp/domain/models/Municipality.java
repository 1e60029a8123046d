/*
 * Holds one municipality as read from the JSON keys uuid, province_uuid and name, and stores it as
 * three columns of the municipality table.
 */
package mobiledev.g1userapp.domain.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "municipality")
public class Municipality {
    /**
     * The JSON key uuid lands in municipal_uuid, and the column takes the field name, not the JSON
     * key.
     */
    @SerializedName("uuid")
    @DatabaseField
    private String municipal_uuid;
    @SerializedName("province_uuid")
    @DatabaseField
    private String province_uuid;
    @SerializedName("name")
    @DatabaseField
    private String municipal_name;

    /**
     * Kept for ORMLite and Gson, which create the object empty and then fill its fields.
     */
    public Municipality() {
    }

    public String getMunicipal_uuid() {
        return municipal_uuid;
    }

    public void setMunicipal_uuid(String municipal_uuid) {
        this.municipal_uuid = municipal_uuid;
    }

    public String getProvince_uuid() {
        return province_uuid;
    }

    public void setProvince_uuid(String province_uuid) {
        this.province_uuid = province_uuid;
    }

    public String getMunicipal_name() {
        return municipal_name;
    }

    public void setMunicipal_name(String municipal_name) {
        this.municipal_name = municipal_name;
    }

    @Override
    public String toString() {
        // Prints all three fields, and a null field prints as the text null.
        return "Municipality{" +
                "municipal_uuid='" + municipal_uuid + '\'' +
                ", province_uuid='" + province_uuid + '\'' +
                ", municipal_name='" + municipal_name + '\'' +
                '}';
    }
}
