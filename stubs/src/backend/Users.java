package backend;

/** STAND-IN backend, users and profile: UserList, AddUser, GetUserSettingDetails, GetUserDetails, UpdateUserDetails, ChangePassword, ChangePin (J31-J36; see Backend). */
final class Users {
    private final Backend b;

    Users(Backend b) {
        this.b = b;
    }
}
