/*
 * Pairs an int id with a bank name and card number; the number is a String, so leading zeros and
 * long digit runs stay intact.
 */
package com.dorveza.wangxs.qiantu.bean;

public class BankCard {
    private int id;
    private String bank_name;
    private String bank_no;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getBank_name() { return bank_name; }
    public void setBank_name(String bank_name) { this.bank_name = bank_name; }
    public String getBank_no() { return bank_no; }
    public void setBank_no(String bank_no) { this.bank_no = bank_no; }
}
