package com.telterix.ui.adapter;

import java.util.List;
import java.util.Map;

/**
 * One merchant of a purchase and its detail lines, each a map of "product", "qty", "price" and
 * "amount".
 */
public class items {
	private String merchant;
	private List<Map> details;

	public items(String merchant, List<Map> details) {
		this.merchant = merchant;
		this.details = details;
	}

	public String getMerchant() {
		return merchant;
	}

	public List<Map> getDetails() {
		return details;
	}
}
