/*
 * Response wrapper exposing a public SelectedAccount quote field, which is null until assigned.
 */
package app.model;

import app.entity.SelectedAccount;

public class QuoteResult extends BaseResponse {
	public SelectedAccount quote;
	public QuoteResult() {
	}
}
