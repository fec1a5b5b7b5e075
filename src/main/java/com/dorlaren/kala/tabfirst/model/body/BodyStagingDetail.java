/*
 * Request body holding one pkid, sent under the pkid key.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyStagingDetail {

	@JSONField(name = "pkid")
	public String pkid;

	public BodyStagingDetail(String pkid) {
		this.pkid = pkid;
	}
}
