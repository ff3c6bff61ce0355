/*
 * Stand-in for the JMessage IM SDK's sign-in client, which no registry serves. Nobody is signed in
 * until login is called, which only a test or the start does; logout signs out again.
 */
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.UserInfo;

public class JMessageClient {
    private static UserInfo myInfo;

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void login(String nickname, UserInfo.Gender gender) {
        myInfo = new UserInfo(nickname, gender);
    }

    public static void logout() {
        myInfo = null;
    }
}
