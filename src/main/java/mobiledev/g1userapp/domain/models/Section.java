/*
 * Holds one section read from JSON and stored as three columns of the section table: a uuid, the
 * location id from the key loc_section_id and the name from the key location_name.
 */
package mobiledev.g1userapp.domain.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "section")
public class Section {
    @SerializedName("uuid")
    @DatabaseField
    private String uuid;
    @SerializedName("loc_section_id")
    @DatabaseField
    private String section_area_id;
    @SerializedName("location_name")
    @DatabaseField
    private String section_name;

    private String section_uuid;

    /**
     * ORMLite needs this constructor to build objects from rows.
     */
    public Section() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSection_area_id() {
        return section_area_id;
    }

    public void setSection_area_id(String section_area_id) {
        this.section_area_id = section_area_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getSection_uuid() {
        return uuid;
    }

    public void setSection_uuid(String section_uuid) {
        this.section_uuid = section_uuid;
    }

    @Override
    public String toString() {
        // Prints all four fields, and any null prints as the text null.
        return "Section{" +
                "uuid='" + uuid + '\'' +
                ", section_area_id='" + section_area_id + '\'' +
                ", section_name='" + section_name + '\'' +
                ", section_uuid='" + section_uuid + '\'' +
                '}';
    }
}
