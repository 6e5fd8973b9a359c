package librarys.entity.member;

import java.io.Serializable;

/**
 * 会员当前登录的游戏角色
 */
public class MemberRole implements Serializable {

    private String serverCode;
    private String roleId;

    public String getServerCode() { return serverCode; }

    public void setServerCode(String serverCode) { this.serverCode = serverCode; }

    public String getRoleId() { return roleId; }

    public void setRoleId(String roleId) { this.roleId = roleId; }
}
