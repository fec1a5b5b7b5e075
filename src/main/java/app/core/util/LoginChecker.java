/*
 * Signed in means UserManager returns a stored user.
 */
package app.core.util;

import app.core.UserManager;

public class LoginChecker {
    public static boolean isLoggedIn() {
        return UserManager.getInstance().getUser() != null;
    }
}
