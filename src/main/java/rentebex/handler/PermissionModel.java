/*
 * Holds one permission, its request code, and the name and explanation shown in a toast.
 */
package rentebex.handler;

public class PermissionModel {
    String name, permission, explain;
    int requestCode;

    public PermissionModel(String name, String permission, String explain, int requestCode) {
        this.name = name;
        this.permission = permission;
        this.explain = explain;
        this.requestCode = requestCode;
    }
}
