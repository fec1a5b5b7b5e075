/*
 * Request body holding one terminalSerial, sent under the terminalSerial key.
 */
package com.dorlaren.kala.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyTerminal {

	@JSONField(name = "terminalSerial")
	public String terminalSerial;

	public BodyTerminal(String terminalSerial) {
		this.terminalSerial = terminalSerial;
	}
}
