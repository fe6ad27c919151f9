/*
 * Maps a user record to tb_hunter through ORMLite, keyed by a text user_id that the caller
 * supplies rather than one the database generates. It implements Serializable, so instances can be
 * written with Java serialization. toString prints the id, login string and email but leaves out
 * role.
 */
package cn.raldadex.apps.citymanager.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_hunter")
public class HunterBean implements Serializable{

    /**
     * Primary key supplied by the caller (id = true, not generated), so two beans with the same
     * value map to the same row.
     */
    @DatabaseField(id = true)
    private String user_id;

    @DatabaseField
    private String login_string;

    @DatabaseField
    private String email;

    @DatabaseField
    private int role;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getHunterId() {
        return user_id;
    }

    public void setHunterId(String user_id) {
        this.user_id = user_id;
    }

    public String getLogin_string() {
        return login_string;
    }

    public void setLogin_string(String username) {
        this.login_string = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return "HunterBean{" +
                "user_id='" + user_id + '\'' +
                ", login_string='" + login_string + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
