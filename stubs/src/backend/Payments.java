package backend;

/** STAND-IN backend, add balance, payments and sales orders: GetUserBalance, AddBalanceUPIRequest, CheckBalanceUPIRequest, PaymentRequestUserDetails, PaymentRequest, Payment, PaymentUserDetails, SalesOrder (J19-J22; see Backend). */
final class Payments {
    private final Backend b;

    Payments(Backend b) {
        this.b = b;
    }
}
