/*
 * Holds one flat, mutable record of app settings. It covers user identity and account amounts, a
 * status message with its refresh interval, theme colour strings, integer text sizes, styles and
 * corner radii, icon and image URL strings, contact details, and several lists of item objects.
 * The fields are private and are reached through getter and setter pairs. Each of those methods
 * reads or writes a single field, with no checks, conversion or side effects. No constructor is
 * declared, so an instance starts from Java's default values and is filled in by whatever calls
 * the setters; no order of calls is required. Lists are held by reference, so the list passed to a
 * setter is the same object its getter later returns.
 */
package com.cloud.raapidagencies;

import java.util.List;

/**
 * The class declares no constructor, equals, hashCode or toString. The compiler-supplied
 * no-argument constructor is therefore the only way to build one, and two instances with identical
 * field values are still unequal under equals. Fields are not volatile and no method synchronizes,
 * so if one instance is shared across threads the callers must coordinate reads and writes
 * themselves.
 */
public class CloudAppSettings {
	/**
	 * This is a primitive int, so before setUID runs it reads as 0. A real value of 0 and an unset
	 * value look the same, because the class keeps no flag for "never assigned".
	 */
	private int UID;
	/**
	 * Name, AppName and UserName are separate strings and nothing derives one from another. Each
	 * must be set on its own, and any of them can be null while the others hold text.
	 */
	private String Name;
	private String AppName;
	private String UserName;
    /**
     * UserType is a free String rather than an enum. Any text is accepted, including an empty
     * string or different capitalisation, and comparing it against known values is left to
     * callers.
     */
    private String UserType;
	/**
	 * Status, StatusType and StatusDescription are three independent strings, and setting one
	 * never clears or updates the other two. When replacing a status, all three need setting, or a
	 * reader may see the new status with an old type or description.
	 */
	private String Status;
    private String StatusType;
    private String StatusDescription;
    /**
     * No unit is defined for this int in this class. Its getter returns whatever was set,
     * including 0 (also the starting value) or a negative number. Code that schedules repeated
     * work from it has to handle those cases itself.
     */
    private int StatusFetchTimeInterval;
    /**
     * The notification text and NotificationTopic are stored independently, and neither setter
     * looks at the other. A topic can therefore be present with no notification text, and the
     * reverse.
     */
    private String Notification;
    private String NotificationTopic;

	/**
	 * ThemesName does not select, load or change any colour field below. Those values live in
	 * their own fields and must each be set, whatever name is stored here.
	 */
	private String ThemesName;
    /**
     * The URL fields are plain strings and no java.net.URL is built from them here. A relative
     * path, a blank or null is stored unchanged, and this class can raise no URL parsing error.
     */
    private String LogoURL;
    private String BackgroundImageURL;
    /**
     * Colour values are kept as Strings and no setter parses or checks their format. A malformed
     * colour is stored exactly as given and only matters where other code tries to turn it into a
     * colour. Null is accepted and is the starting value.
     */
    private String FontColor;
    private String BackgroundColor;
    private String StatusBarBackgroundColor;
    private String NormalBalanceTextColor;
    private String NormalBalanceBackgroundColor;
    /**
     * The normal and DMR balance colour pairs are separate from the Balance and DMRBalance amounts
     * further down. The class links no colour to an amount, so matching a pair to a value happens
     * wherever these are read.
     */
    private String DMRBalanceTextColor;
    private String DMRBalanceBackgroundColor;

    private String TitleBarTextColor;
    private String TitleBarBackgroundColor;

    private String MenuBackgroundColor;
    private String MenuTextColor;
    /**
     * Sizes and styles are ints with no range check. For example, setTitleBarTextSize(-5) stores
     * -5 and getTitleBarTextSize() returns -5. An unset size or style reads as 0.
     */
    private int TitleBarTextSize;
    private int TitleBarTextStyle;
    private int MenuTextSize;
    private int MenuTextStyle;

    /**
     * The footer, header and body groups follow one pattern: a colour string plus an int size and
     * an int style. Because 0 is both the starting value and a value a caller can set, a reader
     * cannot tell "not configured" from "configured as 0".
     */
    private String FooterBackgroundColor;
    private String FooterTextColor;
    private int FooterTextSize;
    private int FooterTextStyle;
    private String HeaderTextColor;
    private int HeaderTextSize;
    private int HeaderTextStyle;
    private String BodyTextColor;
    private int BodyTextSize;
    private int BodyTextStyle;
    /**
     * Unlike the cancel, submit and other button groups, the image button has only a background
     * colour, with no text colour, size or style field.
     */
    private String ImageButtonBackgroundColor;
    /**
     * The cancel, submit and other button groups each carry a background colour, text colour, text
     * size and text style. Their corner radii are declared apart from them, next to the page
     * background fields.
     */
    private String CancelButtonBackgroundColor;
    private String CancelButtonTextColor;
    private int CancelButtonTextSize;
    private int CancelButtonTextStyle;
    private String SubmitButtonBackgroundColor;
    private String SubmitButtonTextColor;
    private int SubmitButtonTextSize;
    private int SubmitButtonTextStyle;
    private String OtherButtonBackgroundColor;
    private String OtherButtonTextColor;
    private int OtherButtonTextSize;
    private int OtherButtonTextStyle;
    /**
     * The check box keeps separate normal and active colours. The class only stores both values
     * and does nothing to choose between them.
     */
    private String CheckBoxNormalColor;
    private String CheckBoxActiveColor;
    private String CheckBoxTextColor;
    private int CheckBoxTextSize;
    private int CheckBoxTextStyle;
    /**
     * The text box is the only group whose corner radius is declared inside the group itself. The
     * button radii sit elsewhere, so changing this radius never affects a button.
     */
    private String TextBoxNormalColor;
    private String TextBoxActiveColor;
    private String TextBoxTextColor;
    private int TextBoxTextSize;
    private int TextBoxTextStyle;
    private int TextBoxCornerRadius;
    private String ProgressBarColor;
    private String LabelTextColor;
    private int LabelTextSize;
    private int LabelTextStyle;
    private String LinkTextColor;
    private int LinkTextSize;
    private int LinkTextStyle;
    /**
     * There are seven independent background and text colour pairs here: pending, success, refund,
     * failure, suspense, debit and credit. Nothing links them to the Status field or to any value,
     * so the caller maps a transaction state to a pair.
     */
    private String PendingBackgroundColor;
    private String PendingTextColor;
    private String SuccessBackgroundColor;
    private String SuccessTextColor;
    private String RefundBackgroundColor;
    private String RefundTextColor;
    private String FailureBackgroundColor;
    private String FailureTextColor;
    private String SuspenseBackgroundColor;
    private String SuspenseTextColor;
    private String DebitBackgroundColor;
    private String DebitTextColor;
    private String CreditBackgroundColor;
    private String CreditTextColor;
    /**
     * The dashboard and other pages each hold both a background colour and a background image URL.
     * The class does not decide which applies when both are set. The report background has a
     * colour only, with no image field.
     */
    private String DashboardPageBackgroundColor;
    private String DashboardPageBackgroundImageURL;
    private String ReportBackgroundColor;
    private String OtherPageBackgroundColor;
    private String OtherPageBackgroundImageURL;
    /**
     * The three button radii are plain ints, start at 0 and accept negatives unchanged. Each
     * button kind has its own value, so setting one radius leaves the other two as they were.
     */
    private int SubmitButtonCornerRadius;
    private int CancelButtonCornerRadius;
    private int OtherButtonCornerRadius;
    /**
     * The user info group has a font colour, a separate text colour and separate header and body
     * text colours. These are distinct fields with no fallback between them; for example, setting
     * UserInfoFontColor leaves UserInfoTextColor null if it was never set.
     */
    private String UserInfoBackgroundColor;
    private String UserInfoFontColor;
    private String UserInfoHeaderTextColor;
    private int UserInfoHeaderTextSize;
    private int UserInfoHeaderTextStyle;
    private String UserInfoBodyTextColor;
    private int UserInfoBodyTextSize;
    private int UserInfoBodyTextStyle;
    private String UserInfoTextColor;
    /**
     * ReportActionBackgroundColor is a different field from ReportBackgroundColor, so setting
     * either one leaves the other unchanged.
     */
    private String ReportActionBackgroundColor;
    /**
     * This notification styling group is separate from the Notification text and topic near the
     * top. Changing colours, size or style here never alters the stored notification text.
     */
    private String NotificationBackgroundColor;
    private String NotificationTextColor;
    private int NotificationTextSize;
    private int NotificationTextStyle;
    /**
     * The contact info area has only a background colour field, with no text colour, size or
     * style.
     */
    private String ContactInfoBackgroundColor;
	/**
	 * UserID is a String while UID is an int. The two are separate fields and nothing keeps them
	 * in step, so they can disagree.
	 */
	private String UserID;
	private String MPin;
    /**
     * ProfileImage is stored in whatever form the caller supplies, with no check that it is a URL,
     * a path or encoded data.
     */
    private String ProfileImage;

    /**
     * SliderHeight is an int with no unit or bounds defined here, and it reads 0 until set.
     */
    private int SliderHeight;
	/**
	 * Balance and DMRBalance are separate doubles, and updating one never touches the other. Being
	 * binary floating point, decimal amounts are held approximately; for example, 0.1 plus 0.2
	 * evaluates to 0.30000000000000004, so sums of balances can show small rounding differences.
	 */
	private double Balance;
    private double DMRBalance;
	/**
	 * The phone number and email address are stored unchecked. An address with no @ sign, or a
	 * number containing spaces, comes back from its getter exactly as it was set.
	 */
	private String WhatsAppNumber;
	private String EmailAddress;
	/**
	 * PreferredUPIApps is held as one String. The class does not split it into separate entries;
	 * any such parsing is left to the code that reads it.
	 */
	private String PreferredUPIApps;
	/**
	 * The list fields start as null. Each setter stores the exact list object it receives and each
	 * getter returns that same object. Adding to a returned list therefore changes what later
	 * getter calls see, and changes made by whoever supplied the list show up here too. There is
	 * no copy and no replacement of null with an empty list, so callers that iterate must check
	 * for null.
	 */
	private List<MenuItem> MenuList;
	private List<ImageGalleryItem> ImageGalleryList;
    private List<RegionItem> RegionsList;
    private List<OperatorItem> OperatorsList;
	private List<ProductItem> ProductsList;
	private List<CircleItem> CirclesList;
	/**
	 * PaymentUserList and PaymentRequestUserList share an element type but are separate
	 * references. If the same list is passed to both setters, they share one object and a change
	 * made through either getter appears in both.
	 */
	private List<PaymentUserItem> PaymentUserList;
	private List<PaymentUserItem> PaymentRequestUserList;
    /**
     * This boolean starts as false. Its getter uses the is prefix instead of get, and it is the
     * only accessor here named that way.
     */
    private boolean RechargeRemarks;
    /**
     * Each icon URL is an independent String. No base address is combined with them here, so each
     * value is used exactly as stored, and a null means that icon was never set.
     */
    private String NotificationIconURL;
    private String HomeIconURL;
    private String WalletIconURL;
    private String DMRWalletIconURL;
    private String AddIconURL;
    private String PlanIconURL;
    private String WebIconURL;
    private String BillIconURL;
    private String DTHCustomerInfoIconURL;
    private String UPIIconURL;
    private String CustomerCareIconURL;
    private String FilterIconURL;
    private String CalendarIconURL;
    private String RefreshIconURL;
    private String CloseIconURL;
    private String CancelIconURL;
    private String CompliantIconURL;
    private String WhatsAppIconURL;
    private String EmailIconURL;
    /**
     * CustomerCareNumber is a String placed among the icon URLs. It holds no digit or length
     * check, so any text or null is kept as given.
     */
    private String CustomerCareNumber;
    private String UserIconURL;
    private String EditIconURL;
    private String UserSearchIconURL;
    private String ContactIconURL;
    private String PhoneBookIconURL;
    private String DeleteIconURL;
    private String NavigationIconURL;
    private String CollapseIconURL;
    private String ExpandIconURL;
    private String ShareIconURL;
    /**
     * AppLink and WebAddress are independent strings, and setting one never fills in or changes
     * the other.
     */
    private String AppLink;
    private String WebAddress;
    /**
     * FundTransferDiscount is an int, so it holds whole numbers only and a fractional value cannot
     * be stored. This class defines no unit for it.
     */
    private int FundTransferDiscount;

    /**
     * The getters do no lazy loading and have no default fallback. An unset String or List field
     * returns null, an unset number returns 0, and the unset boolean returns false.
     */
    public int getUID() {
        return UID;
    }

    public String getName() {
        return Name;
    }

	public String getAppName() {
		return AppName;
	}

	public String getUserName() {
		return UserName;
	}

    public String getUserType() {
        return UserType;
    }

	/**
	 * getBalance returns the raw double with no rounding or formatting, so any currency display or
	 * decimal precision is decided by the caller.
	 */
	public double getBalance() {
		return Balance;
	}

    public double getDMRBalance() {
        return DMRBalance;
    }

	public int getSliderHeight() {
		return SliderHeight;
	}

    public String getStatus() {
        return Status;
    }

    public String getStatusType() {
        return StatusType;
    }

    public String getStatusDescription() {
        return StatusDescription;
    }

    public int getStatusFetchTimeInterval() {
        return StatusFetchTimeInterval;
    }

    public String getNotification() {
        return Notification;
    }

    public String getNotificationTopic() {
        return NotificationTopic;
    }

    public String getThemesName() {
		return ThemesName;
	}

    public String getLogoURL() {
		return LogoURL;
	}

    public String getBackgroundImageURL() {
        return BackgroundImageURL;
    }

    public String getFontColor() {
		return FontColor;
	}

    public String getBackgroundColor() {
		return BackgroundColor;
	}

    public String getStatusBarBackgroundColor() {
        return StatusBarBackgroundColor;
    }

    public String getNormalBalanceTextColor() {
        return NormalBalanceTextColor;
    }

    public String getNormalBalanceBackgroundColor() {
        return NormalBalanceBackgroundColor;
    }

    public String getDMRBalanceTextColor() {
        return DMRBalanceTextColor;
    }

    public String getDMRBalanceBackgroundColor() {
        return DMRBalanceBackgroundColor;
    }

    public String getTitleBarTextColor() {
        return TitleBarTextColor;
    }

    public String getTitleBarBackgroundColor() {
        return TitleBarBackgroundColor;
    }

    public String getMenuBackgroundColor() {
        return MenuBackgroundColor;
    }

    public String getMenuTextColor() {
        return MenuTextColor;
    }

    public int getTitleBarTextSize() {
        return TitleBarTextSize;
    }

    public int getTitleBarTextStyle() {
        return TitleBarTextStyle;
    }

    public int getMenuTextSize() {
        return MenuTextSize;
    }

    public int getMenuTextStyle() {
        return MenuTextStyle;
    }

    public String getFooterBackgroundColor() {
        return FooterBackgroundColor;
    }

    public String getFooterTextColor() {
        return FooterTextColor;
    }

    public int getFooterTextSize() {
        return FooterTextSize;
    }

    public int getFooterTextStyle() {
        return FooterTextStyle;
    }

    public String getHeaderTextColor() {
        return HeaderTextColor;
    }

    public int getHeaderTextSize() {
        return HeaderTextSize;
    }

    public int getHeaderTextStyle() {
        return HeaderTextStyle;
    }

    public String getBodyTextColor() {
        return BodyTextColor;
    }

    public int getBodyTextSize() {
        return BodyTextSize;
    }

    public int getBodyTextStyle() {
        return BodyTextStyle;
    }

    public String getImageButtonBackgroundColor() {
        return ImageButtonBackgroundColor;
    }

    public String getCancelButtonBackgroundColor() {
        return CancelButtonBackgroundColor;
    }

    public String getCancelButtonTextColor() {
        return CancelButtonTextColor;
    }

    public int getCancelButtonTextSize() {
        return CancelButtonTextSize;
    }

    public int getCancelButtonTextStyle() {
        return CancelButtonTextStyle;
    }

    public String getSubmitButtonBackgroundColor() {
        return SubmitButtonBackgroundColor;
    }

    public String getSubmitButtonTextColor() {
        return SubmitButtonTextColor;
    }

    public int getSubmitButtonTextSize() {
        return SubmitButtonTextSize;
    }

    public int getSubmitButtonTextStyle() {
        return SubmitButtonTextStyle;
    }

    public String getOtherButtonBackgroundColor() {
        return OtherButtonBackgroundColor;
    }

    public String getOtherButtonTextColor() {
        return OtherButtonTextColor;
    }

    public int getOtherButtonTextSize() {
        return OtherButtonTextSize;
    }

    public int getOtherButtonTextStyle() {
        return OtherButtonTextStyle;
    }

    public String getCheckBoxNormalColor() {
        return CheckBoxNormalColor;
    }

    public String getCheckBoxActiveColor() {
        return CheckBoxActiveColor;
    }

    public String getCheckBoxTextColor() {
        return CheckBoxTextColor;
    }

    public int getCheckBoxTextSize() {
        return CheckBoxTextSize;
    }

    public int getCheckBoxTextStyle() {
        return CheckBoxTextStyle;
    }

    public String getTextBoxNormalColor() {
        return TextBoxNormalColor;
    }

    public String getTextBoxActiveColor() {
        return TextBoxActiveColor;
    }

    public String getTextBoxTextColor() {
        return TextBoxTextColor;
    }

    public int getTextBoxTextSize() {
        return TextBoxTextSize;
    }

    public int getTextBoxTextStyle() {
        return TextBoxTextStyle;
    }

    public int getTextBoxCornerRadius() {
        return TextBoxCornerRadius;
    }

    public String getProgressBarColor() {
        return ProgressBarColor;
    }

    public String getLabelTextColor() {
        return LabelTextColor;
    }

    public int getLabelTextSize() {
        return LabelTextSize;
    }

    public int getLabelTextStyle() {
        return LabelTextStyle;
    }

    public String getLinkTextColor() {
        return LinkTextColor;
    }

    public int getLinkTextSize() {
        return LinkTextSize;
    }

    public int getLinkTextStyle() {
        return LinkTextStyle;
    }

    public String getPendingBackgroundColor() {
        return PendingBackgroundColor;
    }

    public String getPendingTextColor() {
        return PendingTextColor;
    }

    public String getSuccessBackgroundColor() {
        return SuccessBackgroundColor;
    }

    public String getSuccessTextColor() {
        return SuccessTextColor;
    }

    public String getRefundBackgroundColor() {
        return RefundBackgroundColor;
    }

    public String getRefundTextColor() {
        return RefundTextColor;
    }

    public String getFailureBackgroundColor() {
        return FailureBackgroundColor;
    }

    public String getFailureTextColor() {
        return FailureTextColor;
    }

    public String getSuspenseBackgroundColor() {
        return SuspenseBackgroundColor;
    }

    public String getSuspenseTextColor() {
        return SuspenseTextColor;
    }

    public String getDebitBackgroundColor() {
        return DebitBackgroundColor;
    }

    public String getDebitTextColor() {
        return DebitTextColor;
    }

    public String getCreditBackgroundColor() {
        return CreditBackgroundColor;
    }

    public String getCreditTextColor() {
        return CreditTextColor;
    }

    public String getDashboardPageBackgroundColor() {
        return DashboardPageBackgroundColor;
    }

    public String getDashboardPageBackgroundImageURL() {
        return DashboardPageBackgroundImageURL;
    }

    public String getReportBackgroundColor() {
        return ReportBackgroundColor;
    }

    public String getOtherPageBackgroundColor() {
        return OtherPageBackgroundColor;
    }

    public String getOtherPageBackgroundImageURL() {
        return OtherPageBackgroundImageURL;
    }

    public int getSubmitButtonCornerRadius() {
        return SubmitButtonCornerRadius;
    }

    public int getCancelButtonCornerRadius() {
        return CancelButtonCornerRadius;
    }

    public int getOtherButtonCornerRadius() {
        return OtherButtonCornerRadius;
    }

    public String getUserInfoBackgroundColor() {
        return UserInfoBackgroundColor;
    }

    public String getUserInfoFontColor() {
        return UserInfoFontColor;
    }

    public String getUserInfoHeaderTextColor() {
        return UserInfoHeaderTextColor;
    }

    public int getUserInfoHeaderTextSize() {
        return UserInfoHeaderTextSize;
    }

    public int getUserInfoHeaderTextStyle() {
        return UserInfoHeaderTextStyle;
    }

    public String getUserInfoBodyTextColor() {
        return UserInfoBodyTextColor;
    }

    public int getUserInfoBodyTextSize() {
        return UserInfoBodyTextSize;
    }

    public int getUserInfoBodyTextStyle() {
        return UserInfoBodyTextStyle;
    }

    public String getUserInfoTextColor() {
        return UserInfoTextColor;
    }

    public String getReportActionBackgroundColor() {
        return ReportActionBackgroundColor;
    }

    public String getNotificationBackgroundColor() {
        return NotificationBackgroundColor;
    }

    public String getNotificationTextColor() {
        return NotificationTextColor;
    }

    public int getNotificationTextSize() {
        return NotificationTextSize;
    }

    public int getNotificationTextStyle() {
        return NotificationTextStyle;
    }

    public String getContactInfoBackgroundColor() {
        return ContactInfoBackgroundColor;
    }

    /**
     * getUserID returns the text identifier as stored. It is independent of getUID, which returns
     * the int field.
     */
    public String getUserID() {
		return UserID;
	}

	public String getMPin() {
		return MPin;
	}

    public String getProfileImage() {
        return ProfileImage;
    }

	public String getWhatsAppNumber() {
		return WhatsAppNumber;
	}

	public String getEmailAddress() {
		return EmailAddress;
	}

	public String getPreferredUPIApps() {
		return PreferredUPIApps;
	}

	/**
	 * getMenuList hands back the live list, or null if setMenuList was never called or was given
	 * null. Editing the result edits the list this object holds.
	 */
	public List<MenuItem> getMenuList() {
		return MenuList;
	}

	public List<ImageGalleryItem> getImageGalleryList() {
		return ImageGalleryList;
	}

    public List<RegionItem> getRegionsList() {
        return RegionsList;
    }

    public List<OperatorItem> getOperatorsList() {
        return OperatorsList;
    }

	public List<ProductItem> getProductsList() {
		return ProductsList;
	}

	public List<CircleItem> getCirclesList() {
		return CirclesList;
	}

	public List<PaymentUserItem> getPaymentUserList() {
		return PaymentUserList;
	}

	public List<PaymentUserItem> getPaymentRequestUserList() {
		return PaymentRequestUserList;
	}

    /**
     * isRechargeRemarks simply reports the stored flag. A false result can mean either explicitly
     * disabled or never set.
     */
    public boolean isRechargeRemarks() {
        return RechargeRemarks;
    }

    public String getNotificationIconURL() {
		return NotificationIconURL;
	}

	public String getHomeIconURL() {
		return HomeIconURL;
	}

    public String getAddIconURL() {
        return AddIconURL;
    }

    public String getPlanIconURL() {
        return PlanIconURL;
    }

    public String getWebIconURL() {
        return WebIconURL;
    }

    public String getWalletIconURL() {
		return WalletIconURL;
	}

    public String getDMRWalletIconURL() {
        return DMRWalletIconURL;
    }

    public String getBillIconURL() {
		return BillIconURL;
	}

	public String getDTHCustomerInfoIconURL() {
		return DTHCustomerInfoIconURL;
	}

	public String getUPIIconURL() {
		return UPIIconURL;
	}

	public String getCustomerCareIconURL() {
		return CustomerCareIconURL;
	}

    public String getCustomerCareNumber() {
        return CustomerCareNumber;
    }

    public String getFilterIconURL() {
		return FilterIconURL;
	}

    public String getCalendarIconURL() {
        return CalendarIconURL;
    }

    public String getRefreshIconURL() {
		return RefreshIconURL;
	}

    public String getCloseIconURL() {
        return CloseIconURL;
    }

    public String getCancelIconURL() {
        return CancelIconURL;
    }

    public String getCompliantIconURL() {
		return CompliantIconURL;
	}

    public String getWhatsAppIconURL() {
        return WhatsAppIconURL;
    }

    public String getEmailIconURL() {
        return EmailIconURL;
    }

    public String getUserIconURL() {
        return UserIconURL;
    }

    public String getEditIconURL() {
        return EditIconURL;
    }

    public String getUserSearchIconURL() {
        return UserSearchIconURL;
    }

    public String getContactIconURL() {
        return ContactIconURL;
    }

    public String getPhoneBookIconURL() {
        return PhoneBookIconURL;
    }

    public String getDeleteIconURL() {
        return DeleteIconURL;
    }

    public String getNavigationIconURL() {
		return NavigationIconURL;
	}

    public String getCollapseIconURL() {
        return CollapseIconURL;
    }

    public String getExpandIconURL() {
        return ExpandIconURL;
    }

    public String getShareIconURL() {
        return ShareIconURL;
    }

	public String getAppLink() {
		return AppLink;
	}

	public String getWebAddress() {
		return WebAddress;
	}

    public int getFundTransferDiscount() {
        return FundTransferDiscount;
    }

    /**
     * Each setter overwrites one field and returns void, so calls cannot be chained. Calling the
     * same setter twice keeps only the last value, and nothing is recorded about earlier ones.
     */
    public void setUID(int value) {
        this.UID = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setAppName(String value) {
		this.AppName = value;
	}

	public void setUserName(String value) {
		this.UserName = value;
	}

    public void setUserType(String value) {
        this.UserType = value;
    }

	/**
	 * setBalance stores any double unchanged, including negative values, NaN and infinity. NaN
	 * never compares equal to itself, so equality checks on a stored NaN balance always fail.
	 */
	public void setBalance(double value) {
		this.Balance = value;
	}

    public void setDMRBalance(double value) {
        this.DMRBalance = value;
    }

	public void setSliderHeight(int value) {
		this.SliderHeight = value;
	}

    public void setStatus(String value) {
        this.Status = value;
    }

    public void setStatusType(String value) {
        this.StatusType = value;
    }

    public void setStatusDescription(String value) {
        this.StatusDescription = value;
    }

    /**
     * setStatusFetchTimeInterval accepts 0 or a negative number unchanged, and
     * getStatusFetchTimeInterval returns that same value.
     */
    public void setStatusFetchTimeInterval(int value) {
        this.StatusFetchTimeInterval = value;
    }

    public void setNotification(String value) {
        this.Notification = value;
    }

    public void setNotificationTopic(String value) {
        this.NotificationTopic = value;
    }

    public void setLogoURL(String value) {
		this.LogoURL = value;
	}

    public void setThemesName(String value) {
		this.ThemesName = value;
	}

    public void setBackgroundImageURL(String value) {
        this.BackgroundImageURL = value;
    }

    public void setFontColor(String value) {
		this.FontColor = value;
	}

    public void setBackgroundColor(String value) {
		this.BackgroundColor = value;
	}

    public void setStatusBarBackgroundColor(String value) {
        this.StatusBarBackgroundColor = value;
    }

    public void setNormalBalanceTextColor(String value) {
        this.NormalBalanceTextColor = value;
    }

    public void setNormalBalanceBackgroundColor(String value) {
        this.NormalBalanceBackgroundColor = value;
    }

    public void setDMRBalanceTextColor(String value) {
        this.DMRBalanceTextColor = value;
    }

    public void setDMRBalanceBackgroundColor(String value) {
        this.DMRBalanceBackgroundColor = value;
    }

    public void setTitleBarTextColor(String value) {
        this.TitleBarTextColor = value;
    }

    public void setTitleBarBackgroundColor(String value) {
        this.TitleBarBackgroundColor = value;
    }

    public void setMenuBackgroundColor(String value) {
        this.MenuBackgroundColor = value;
    }

    public void setMenuTextColor(String value) {
        this.MenuTextColor = value;
    }

    public void setTitleBarTextSize(int value) {
        this.TitleBarTextSize = value;
    }

    public void setTitleBarTextStyle(int value) {
        this.TitleBarTextStyle = value;
    }

    public void setMenuTextSize(int value) {
        this.MenuTextSize = value;
    }

    public void setMenuTextStyle(int value) {
        this.MenuTextStyle = value;
    }

    public void setFooterBackgroundColor(String value) {
        this.FooterBackgroundColor = value;
    }

    public void setFooterTextColor(String value) {
        this.FooterTextColor = value;
    }

    public void setFooterTextSize(int value) {
        this.FooterTextSize = value;
    }

    public void setFooterTextStyle(int value) {
        this.FooterTextStyle = value;
    }

    public void setHeaderTextColor(String value) {
        this.HeaderTextColor = value;
    }

    public void setHeaderTextSize(int value) {
        this.HeaderTextSize = value;
    }

    public void setHeaderTextStyle(int value) {
        this.HeaderTextStyle = value;
    }

    public void setBodyTextColor(String value) {
        this.BodyTextColor = value;
    }

    public void setBodyTextSize(int value) {
        this.BodyTextSize = value;
    }

    public void setBodyTextStyle(int value) {
        this.BodyTextStyle = value;
    }

    public void setImageButtonBackgroundColor(String value) {
        this.ImageButtonBackgroundColor = value;
    }

    public void setCancelButtonBackgroundColor(String value) {
        this.CancelButtonBackgroundColor = value;
    }

    public void setCancelButtonTextColor(String value) {
        this.CancelButtonTextColor = value;
    }

    public void setCancelButtonTextSize(int value) {
        this.CancelButtonTextSize = value;
    }

    public void setCancelButtonTextStyle(int value) {
        this.CancelButtonTextStyle = value;
    }

    public void setSubmitButtonBackgroundColor(String value) {
        this.SubmitButtonBackgroundColor = value;
    }

    public void setSubmitButtonTextColor(String value) {
        this.SubmitButtonTextColor = value;
    }

    public void setSubmitButtonTextSize(int value) {
        this.SubmitButtonTextSize = value;
    }

    public void setSubmitButtonTextStyle(int value) {
        this.SubmitButtonTextStyle = value;
    }

    public void setOtherButtonBackgroundColor(String value) {
        this.OtherButtonBackgroundColor = value;
    }

    public void setOtherButtonTextColor(String value) {
        this.OtherButtonTextColor = value;
    }

    public void setOtherButtonTextSize(int value) {
        this.OtherButtonTextSize = value;
    }

    public void setOtherButtonTextStyle(int value) {
        this.OtherButtonTextStyle = value;
    }

    public void setCheckBoxNormalColor(String value) {
        this.CheckBoxNormalColor = value;
    }

    public void setCheckBoxActiveColor(String value) {
        this.CheckBoxActiveColor = value;
    }

    public void setCheckBoxTextColor(String value) {
        this.CheckBoxTextColor = value;
    }

    public void setCheckBoxTextSize(int value) {
        this.CheckBoxTextSize = value;
    }

    public void setCheckBoxTextStyle(int value) {
        this.CheckBoxTextStyle = value;
    }

    public void setTextBoxNormalColor(String value) {
        this.TextBoxNormalColor = value;
    }

    public void setTextBoxActiveColor(String value) {
        this.TextBoxActiveColor = value;
    }

    public void setTextBoxTextColor(String value) {
        this.TextBoxTextColor = value;
    }

    public void setTextBoxTextSize(int value) {
        this.TextBoxTextSize = value;
    }

    public void setTextBoxTextStyle(int value) {
        this.TextBoxTextStyle = value;
    }

    public void setTextBoxCornerRadius(int value) {
        this.TextBoxCornerRadius = value;
    }

    public void setProgressBarColor(String value) {
        this.ProgressBarColor = value;
    }

    public void setLabelTextColor(String value) {
        this.LabelTextColor = value;
    }

    public void setLabelTextSize(int value) {
        this.LabelTextSize = value;
    }

    public void setLabelTextStyle(int value) {
        this.LabelTextStyle = value;
    }

    public void setLinkTextColor(String value) {
        this.LinkTextColor = value;
    }

    public void setLinkTextSize(int value) {
        this.LinkTextSize = value;
    }

    public void setLinkTextStyle(int value) {
        this.LinkTextStyle = value;
    }

    public void setPendingBackgroundColor(String value) {
        this.PendingBackgroundColor = value;
    }

    public void setPendingTextColor(String value) {
        this.PendingTextColor = value;
    }

    public void setSuccessBackgroundColor(String value) {
        this.SuccessBackgroundColor = value;
    }

    public void setSuccessTextColor(String value) {
        this.SuccessTextColor = value;
    }

    public void setRefundBackgroundColor(String value) {
        this.RefundBackgroundColor = value;
    }

    public void setRefundTextColor(String value) {
        this.RefundTextColor = value;
    }

    public void setFailureBackgroundColor(String value) {
        this.FailureBackgroundColor = value;
    }

    public void setFailureTextColor(String value) {
        this.FailureTextColor = value;
    }

    public void setSuspenseBackgroundColor(String value) {
        this.SuspenseBackgroundColor = value;
    }

    public void setSuspenseTextColor(String value) {
        this.SuspenseTextColor = value;
    }

    public void setDebitBackgroundColor(String value) {
        this.DebitBackgroundColor = value;
    }

    public void setDebitTextColor(String value) {
        this.DebitTextColor = value;
    }

    public void setCreditBackgroundColor(String value) {
        this.CreditBackgroundColor = value;
    }

    public void setCreditTextColor(String value) {
        this.CreditTextColor = value;
    }

    public void setDashboardPageBackgroundColor(String value) {
        this.DashboardPageBackgroundColor = value;
    }

    public void setDashboardPageBackgroundImageURL(String value) {
        this.DashboardPageBackgroundImageURL = value;
    }

    public void setReportBackgroundColor(String value) {
        this.ReportBackgroundColor = value;
    }

    public void setOtherPageBackgroundColor(String value) {
        this.OtherPageBackgroundColor = value;
    }

    public void setOtherPageBackgroundImageURL(String value) {
        this.OtherPageBackgroundImageURL = value;
    }

    public void setSubmitButtonCornerRadius(int value) {
        this.SubmitButtonCornerRadius = value;
    }

    public void setCancelButtonCornerRadius(int value) {
        this.CancelButtonCornerRadius = value;
    }

    public void setOtherButtonCornerRadius(int value) {
        this.OtherButtonCornerRadius = value;
    }

    public void setUserInfoBackgroundColor(String value) {
        this.UserInfoBackgroundColor = value;
    }

    public void setUserInfoFontColor(String value) {
        this.UserInfoFontColor = value;
    }

    public void setUserInfoHeaderTextColor(String value) {
        this.UserInfoHeaderTextColor = value;
    }

    public void setUserInfoHeaderTextSize(int value) {
        this.UserInfoHeaderTextSize = value;
    }

    public void setUserInfoHeaderTextStyle(int value) {
        this.UserInfoHeaderTextStyle = value;
    }

    public void setUserInfoBodyTextColor(String value) {
        this.UserInfoBodyTextColor = value;
    }

    public void setUserInfoBodyTextSize(int value) {
        this.UserInfoBodyTextSize = value;
    }

    public void setUserInfoBodyTextStyle(int value) {
        this.UserInfoBodyTextStyle = value;
    }

    public void setUserInfoTextColor(String value) {
        this.UserInfoTextColor = value;
    }

    public void setReportActionBackgroundColor(String value) {
        this.ReportActionBackgroundColor = value;
    }

    public void setNotificationBackgroundColor(String value) {
        this.NotificationBackgroundColor = value;
    }

    public void setNotificationTextColor(String value) {
        this.NotificationTextColor = value;
    }

    public void setNotificationTextSize(int value) {
        this.NotificationTextSize = value;
    }

    public void setNotificationTextStyle(int value) {
        this.NotificationTextStyle = value;
    }

    public void setContactInfoBackgroundColor(String value) {
        this.ContactInfoBackgroundColor = value;
    }

    public void setUserID(String value) {
		this.UserID = value;
	}

	/**
	 * setMPin stores the given String as is, and getMPin returns that same value.
	 */
	public void setMPin(String value) {
		this.MPin = value;
	}

    public void setProfileImage(String value) {
        this.ProfileImage = value;
    }

	public void setWhatsAppNumber(String value) {
		this.WhatsAppNumber = value;
	}

	public void setEmailAddress(String value) {
		this.EmailAddress = value;
	}

	public void setPreferredUPIApps(String value) {
		this.PreferredUPIApps = value;
	}

	/**
	 * setMenuList keeps the caller's list object itself, not a copy. Passing null returns the
	 * field to its starting state.
	 */
	public void setMenuList(List<MenuItem> value) {
		this.MenuList = value;
	}
    public void setImageGalleryList(List<ImageGalleryItem> value) {
		this.ImageGalleryList = value;
	}

    public void setRegionsList(List<RegionItem> value) {
        this.RegionsList = value;
    }

    public void setOperatorsList(List<OperatorItem> value) {
        this.OperatorsList = value;
    }

	public void setProductsList(List<ProductItem> value) {
		this.ProductsList = value;
	}

	public void setCirclesList(List<CircleItem> value) {
		this.CirclesList = value;
	}

	public void setPaymentUserList(List<PaymentUserItem> value) {
		this.PaymentUserList = value;
	}

	/**
	 * setPaymentRequestUserList replaces only the request list reference. The list held by
	 * PaymentUserList is left unchanged even though both hold PaymentUserItem elements.
	 */
	public void setPaymentRequestUserList(List<PaymentUserItem> value) {
		this.PaymentRequestUserList = value;
	}

    public void setRechargeRemarks(boolean value) {
        this.RechargeRemarks = value;
    }

    public void setNotificationIconURL(String value) {
		this.NotificationIconURL = value;
	}

	public void setHomeIconURL(String value) {
		this.HomeIconURL = value;
	}

    public void setAddIconURL(String value) {
        this.AddIconURL = value;
    }

    public void setPlanIconURL(String value) {
        this.PlanIconURL = value;
    }

    public void setWebIconURL(String value) {
        this.WebIconURL = value;
    }

    public void setWalletIconURL(String value) {
		this.WalletIconURL = value;
	}

    public void setDMRWalletIconURL(String value) {
        this.DMRWalletIconURL = value;
    }

    public void setBillIconURL(String value) {
		this.BillIconURL = value;
	}

	public void setDTHCustomerInfoIconURL(String value) {
		this.DTHCustomerInfoIconURL = value;
	}

	public void setUPIIconURL(String value) {
		this.UPIIconURL = value;
	}

	public void setCustomerCareIconURL(String value) {
		this.CustomerCareIconURL = value;
	}

    public void setCustomerCareNumber(String value) {
        this.CustomerCareNumber = value;
    }

    public void setFilterIconURL(String value) {
		this.FilterIconURL = value;
	}

    public void setCalendarIconURL(String value) {
        this.CalendarIconURL = value;
    }

    public void setRefreshIconURL(String value) {
		this.RefreshIconURL = value;
	}

    public void setCloseIconURL(String value) {
        this.CloseIconURL = value;
    }

    public void setCancelIconURL(String value) {
        this.CancelIconURL = value;
    }

    public void setCompliantIconURL(String value) {
		this.CompliantIconURL = value;
	}

    public void setWhatsAppIconURL(String value) {
        this.WhatsAppIconURL = value;
    }

    public void setEmailIconURL(String value) {
        this.EmailIconURL = value;
    }

    public void setUserIconURL(String value) {
        this.UserIconURL = value;
    }

    public void setEditIconURL(String value) {
        this.EditIconURL = value;
    }

    public void setUserSearchIconURL(String value) {
        this.UserSearchIconURL = value;
    }

    public void setContactIconURL(String value) {
        this.ContactIconURL = value;
    }

    public void setPhoneBookIconURL(String value) {
        this.PhoneBookIconURL = value;
    }

    public void setDeleteIconURL(String value) {
        // This assignment has no "this." prefix but still writes the field, because the parameter
        // is named value and does not shadow it. If the parameter were renamed DeleteIconURL, the
        // assignment would target the parameter and the field would never change.
        DeleteIconURL = value;
    }

    public void setNavigationIconURL(String value) {
		this.NavigationIconURL = value;
	}

    public void setCollapseIconURL(String value) {
        this.CollapseIconURL = value;
    }

    public void setExpandIconURL(String value) {
        this.ExpandIconURL = value;
    }

    public void setShareIconURL(String value) {
        // As with setDeleteIconURL, the bare name resolves to the field only because the parameter
        // is called value. Renaming the parameter to match the field would turn this into a write
        // to the parameter that leaves ShareIconURL unchanged.
        ShareIconURL = value;
    }

    public void setAppLink(String value) {
		this.AppLink = value;
	}

	public void setWebAddress(String value) {
		this.WebAddress = value;
	}

    /**
     * setFundTransferDiscount takes an int, so a caller holding a fractional amount must convert
     * it first. The conversion rule is the caller's choice; for example, a cast of 2.9 to int
     * gives 2.
     */
    public void setFundTransferDiscount(int value) {
        this.FundTransferDiscount = value;
    }

}
