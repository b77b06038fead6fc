package app.model;

import account.SelectedAccount;

public class QuoteResult extends BaseResponse {
	public SelectedAccount quote;
	public QuoteResult() {
	}
}
