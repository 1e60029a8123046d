/*
 * Holds one province as read from JSON and stored in the province table: a uuid, a name and an int
 * read from the JSON key default.
 */
package mobiledev.g1userapp.domain.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "province")
public class Province {

    @SerializedName("uuid")
    @DatabaseField
    private String province_uuid;
    @SerializedName("name")
    @DatabaseField
    private String province_name;
    /**
     * Gson leaves this at 0 when the key default is missing, and with no setter only Gson or
     * ORMLite can change it.
     */
    @SerializedName("default")
    @DatabaseField
    private int province_default;

    public Province() {
    }

    public String getProvince_uuid() {
        return province_uuid;
    }

    public void setProvince_uuid(String province_uuid) {
        this.province_uuid = province_uuid;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getProvince_default(){
        return province_default;
    }

    @Override
    public String toString() {
        // Leaves province_default out of the printed form.
        return "Province{" +
                "province_uuid='" + province_uuid + '\'' +
                ", province_name='" + province_name + '\'' +
                '}';
    }
}
