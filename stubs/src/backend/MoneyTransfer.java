package backend;

/** STAND-IN backend, money transfer: Android/Recharge for MONEYTRANSFER, SenderDetails, AddSender, SenderOTP, DeleteBeneficiary, DeleteBeneficiaryOTP (J18; see Backend). */
final class MoneyTransfer {
    private final Backend b;

    MoneyTransfer(Backend b) {
        this.b = b;
    }
}
