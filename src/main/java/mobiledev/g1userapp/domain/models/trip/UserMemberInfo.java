/*
 * Holds the member fields Gson fills from the server's JSON, each bound to its key by
 * @SerializedName. There are only getters, so the values are set by parsing. It implements
 * Serializable so a member can be passed whole through Java serialization.
 */
package mobiledev.g1userapp.domain.models.trip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in member as the server sends it. The login reply carries the member under the key
 * "user_info", which getUserMemberInfo returns; the member itself leaves that field null.
 */
public class UserMemberInfo implements Serializable {

    @SerializedName("uuid")
    private String uuid;
    @SerializedName("firstname")
    private String firstname;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("account_type")
    private String account_type;
    @SerializedName("company")
    private String company;
    @SerializedName("company_uuid")
    private String company_uuid;
    @SerializedName("contact_no")
    private String contact_no;
    @SerializedName("email")
    private String email;
    /**
     * Nested member of the same type; since that type is Serializable too, it is serialized along
     * with its holder.
     */
    @SerializedName("user_info")
    private UserMemberInfo userMemberInfo;

    public UserMemberInfo() {
    }

    public String getUuid() {
        return uuid;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    /**
     * Getter names keep the JSON keys' underscores.
     */
    public String getAccount_type() {
        return account_type;
    }

    public String getCompany() {
        return company;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getEmail() {
        return email;
    }

    public UserMemberInfo getUserMemberInfo() {
        return userMemberInfo;
    }

    /**
     * Lists the eight string fields but leaves out userMemberInfo. Printing the login wrapper
     * therefore shows only its own top-level fields, not the nested member.
     */
    @Override
    public String toString() {
        return "UserMemberInfo{" +
                "uuid='" + uuid + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", account_type='" + account_type + '\'' +
                ", company='" + company + '\'' +
                ", company_uuid='" + company_uuid + '\'' +
                ", contact_no='" + contact_no + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
