package backend;

/** STAND-IN backend, mobile and DTH recharges: Android/Recharge for MOBILE and DTH, GetOperatorName, MobileOfferandPlan, MobilePlan, DTHPlan, DTHRefresh (J9-J13; see Backend). */
final class Recharges {
    private final Backend b;

    Recharges(Backend b) {
        this.b = b;
    }
}
