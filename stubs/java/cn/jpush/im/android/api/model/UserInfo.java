/*
 * Stand-in for the JMessage IM SDK's signed-in user, with the members the app reads.
 */
package cn.jpush.im.android.api.model;

public class UserInfo {

    public enum Gender {
        male, female, unknown
    }

    private final String nickname;
    private final Gender gender;

    public UserInfo(String nickname, Gender gender) {
        this.nickname = nickname;
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public Gender getGender() {
        return gender;
    }
}
