/*
 * Holds one row of the sales order report: product details, quantity and two amounts, customer
 * contact and address, order and delivery date and time strings, status, remarks and a user ID.
 * Access is through plain getters and setters that do no validation and derive no values.
 */
package com.cloud.raapidagencies;

public class SalesOrderReportItem {

    /**
     * The numeric fields default to 0 or 0.0 and the string fields to null until a setter runs.
     */
    private int           ID;
    private String        ProductName;
    /**
     * Amount and TotalAmount are stored separately, and nothing here calculates TotalAmount from
     * Amount and Qty. Whoever fills the object must set both; for example, Amount 50.0 and Qty 3
     * still leave TotalAmount at 0.0 until setTotalAmount is called.
     */
    private double        Amount;
    private int           Qty;
    /**
     * ODate, OTime, DDate and DTime are plain strings, so no date format or ordering is checked or
     * enforced.
     */
    private String        ODate;
    private String        Status;
    private String        CustomerName;
    private String        MobileNumber;
    private String        Address;
    private String        PinCode;
    private String        DTime;
    private double        TotalAmount;
    private String        DDate;
    private String        OTime;
    private String        UserID;
    private String        Remarks;
    private String        ProductCategory;
    private String        ProductImageURL;

    public String getAddress()  { return this.Address;  }

    public double getAmount()   { return this.Amount;   }

    public String getCustomerName()  { return this.CustomerName;  }

    public String getDDate()  { return this.DDate;  }

    public String getDTime()  { return this.DTime;  }

    public int getID()  { return this.ID;  }

    public String getMobileNumber()  { return this.MobileNumber;  }

    public String getODate()  { return this.ODate;  }

    public String getOTime()  { return this.OTime;  }

    public String getPinCode()  { return this.PinCode;  }

    public String getProductCategory()  { return this.ProductCategory;  }

    public String getProductImageURL()  { return this.ProductImageURL;  }

    public String getProductName()  { return this.ProductName;  }

    public int getQty()  { return this.Qty;  }

    public String getRemarks()  { return this.Remarks;  }

    public String getStatus()  { return this.Status;  }

    public double getTotalAmount()  { return this.TotalAmount;  }

    public String getUserID()  { return this.UserID;  }





    /**
     * Each setter assigns its argument directly, so null strings are stored as given.
     */
    public void setAddress(String address)  { this.Address = address;   }

    public void setAmount(double amount)      { this.Amount = amount;  }

    public void setCustomerName(String customerName)        { this.CustomerName = customerName;  }

    public void setDDate(String DDate)   { this.DDate = DDate;     }

    public void setDTime(String DTime)    { this.DTime = DTime;    }

    public void setID(int ID)   { this.ID = ID;     }

    public void setMobileNumber(String mobileNumber)   { this.MobileNumber = mobileNumber;  }

    public void setODate(String ODate)    { this.ODate = ODate;   }

    public void setOTime(String OTime)    { this.OTime = OTime;   }

    public void setPinCode(String pinCode)    { this.PinCode = pinCode;   }

    public void setProductCategory(String category)    { this.ProductCategory = category;   }

    public void setProductImageURL(String productImageURL)    { this.ProductImageURL = productImageURL;   }

    public void setProductName(String productName)    { this.ProductName = productName;   }

    public void setQty(int qty)    { this.Qty = qty;   }

    public void setRemarks(String Remarks)    { this.Remarks = Remarks;   }

    public void setStatus(String Status)    { this.Status = Status;   }

    /**
     * Despite its parameter name, this setter writes TotalAmount and leaves Amount unchanged.
     */
    public void setTotalAmount(double amount)    { this.TotalAmount = amount;   }

    public void setUserID(String UserID)    { this.UserID = UserID;   }
}
