/*
 * Describes an area record that ORMLite stores in the "area" table and Gson reads from JSON, so
 * each field carries both a column mapping and a JSON key. An area has a section, a name, the ids
 * of its province and municipality, and an int active flag. Instances come either from the
 * no-argument constructor used by the mapping libraries or from the full constructor. They are
 * read and changed through getters and setters, and toString prints every field.
 */
package mobiledev.g1userapp.domain.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "area")
public class Area {

    /**
     * The JSON key "id" fills this field. The column takes the field name, uuid, since no
     * columnName is given.
     */
    @DatabaseField
    @SerializedName("id")
    private String uuid;

    @DatabaseField
    @SerializedName("section")
    private String section;

    @DatabaseField
    @SerializedName("name")
    private String name;

    @DatabaseField
    @SerializedName("province_uuid")
    private String prov_uuid;

    @DatabaseField
    @SerializedName("municipality_uuid")
    private String municipality_uuid;

    /**
     * Stored as a plain int, not a boolean; the class only stores and returns it.
     */
    @DatabaseField
    @SerializedName("active")
    private int active;


    /**
     * ORMLite builds rows it reads from the table through this no-argument constructor.
     */
    public Area() {}

    public Area(String uuid, String section, String name, String prov_uuid, String municipality_uuid, int active) {
        this.uuid = uuid;
        this.section = section;
        this.name = name;
        this.prov_uuid = prov_uuid;
        this.municipality_uuid = municipality_uuid;
        this.active = active;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMunicipality_uuid() {
        return municipality_uuid;
    }

    public void setMunicipality_uuid(String municipality_uuid) {
        this.municipality_uuid = municipality_uuid;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    /**
     * Writes the same municipality_uuid field as setMunicipality_uuid, so a call through either
     * name has the same effect.
     */
    public void setMunicipal_uuid(String municipal_uuid) {
        this.municipality_uuid = municipal_uuid;
    }

    public String getProv_uuid() {
        return prov_uuid;
    }

    public void setProv_uuid(String prov_uuid) {
        this.prov_uuid = prov_uuid;
    }

    @Override
    public String toString() {
        return "Area{" +
                "uuid='" + uuid + '\'' +
                ", section='" + section + '\'' +
                ", name='" + name + '\'' +
                ", prov_uuid='" + prov_uuid + '\'' +
                ", municipality_uuid='" + municipality_uuid + '\'' +
                ", active=" + active +
                '}';
    }
}
