package backend;

/** STAND-IN backend, postpaid, electricity and broadband bills and EMS pay: Android/Recharge for POSTPAID, ELECTRICITY and BROADBAND, BroadBandCustomerBillInfo, PlanList, EMSPay (J14-J17; see Backend). */
final class Bills {
    private final Backend b;

    Bills(Backend b) {
        this.b = b;
    }
}
