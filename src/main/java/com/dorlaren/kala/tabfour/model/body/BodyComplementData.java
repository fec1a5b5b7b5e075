/*
 * Request body of six text fields: full name, ID card, bank card number, and province, city and
 * bank ids. fastjson sends each one under the key named in its JSONField.
 */
package com.dorlaren.kala.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyComplementData {

	@JSONField(name = "fullName")
	public String fullName;
	@JSONField(name = "idCard")
	public String idCard;
	@JSONField(name = "bankCardNum")
	public String bankCardNum;
	@JSONField(name = "provinceId")
	public String provinceId;
	@JSONField(name = "cityId")
	public String cityId;
	@JSONField(name = "bankId")
	public String bankId;

	/**
	 * All six parameters are String, so arguments passed in the wrong order still compile and go
	 * to the wrong keys.
	 */
	public BodyComplementData(String fullName, String idCard, String bankCardNum, String provinceId, String cityId, String bankId) {
		this.fullName = fullName;
		this.idCard = idCard;
		this.bankCardNum = bankCardNum;
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.bankId = bankId;
	}
}
