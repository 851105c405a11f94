package backend;

/** STAND-IN backend, the reports that no other area serves: TransactionList, DayList, CompliantList, NotificationList (J23-J30; see Backend). */
final class Reports {
    private final Backend b;

    Reports(Backend b) {
        this.b = b;
    }
}
