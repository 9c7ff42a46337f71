/*
 * Holds one string of function IDs, set through the constructor or setter and returned unchanged.
 */
package com.galvofen.ubox.bean.form;

public class EditFunctionsForm {
	private String funcIds; //功能ID
	public EditFunctionsForm() {
		super();
	}
	
	public EditFunctionsForm(String funcIds) {
		super();
		this.funcIds = funcIds;
	}

	public String getFuncIds() {
		return funcIds;
	}

	public void setFuncIds(String funcIds) {
		this.funcIds = funcIds;
	}
}
