package com.jalbenex.seaplus.upoint.sdk;

import android.content.Context;

import com.jalbenex.seaplus.base.sdk.impl.MolApiRequest;
import com.jalbenex.seaplus.base.sdk.impl.MolRequest;

/**
 * The base of the UPoint API calls: each is signed with the service's secret key for the partner's
 * transaction id.
 */
abstract class BaseUPointApiRequest extends MolApiRequest {
	protected String mServiceId;
	protected String mSecretKey;
	protected String mPartnerTransactionId;

	protected BaseUPointApiRequest(Context pContext, String pTag) {
		super(pContext, pTag);
	}

	/**
	 * Service id, secret key and partner transaction id are required (else IllegalArgumentException),
	 * then onCheck checks the rest.
	 */
	public static abstract class Builder<T extends BaseUPointApiRequest, G extends Builder> extends MolApiRequest.Builder<T, G> {
		private String mServiceId;
		private String mSecretKey;
		private String mPartnerTransactionId;

		public Builder(Context pContext) {
			super(pContext);
		}

		public G serviceId(String pServiceId) {
			mServiceId = pServiceId;
			// G is the subclass's own builder type, so chained calls keep it.
			return (G) this;
		}

		public G secretKey(String pSecretKey) {
			mSecretKey = pSecretKey;
			return (G) this;
		}

		public G partnerTransactionId(String pPartnerTransactionId) {
			mPartnerTransactionId = pPartnerTransactionId;
			return (G) this;
		}

		@Override
		public T build() {
			// Checked first, so a missing account fails before any request is built.
			MolRequest.BaseBuilder.checkAccount(mServiceId, mSecretKey, mPartnerTransactionId);
			T result = super.build();
			// super.build can answer null; then nothing is copied and null is returned.
			if (result != null) {
				BaseUPointApiRequest request = result;
				// These are set only after super.build returns, so nothing inside super.build sees
				// them.
				request.mServiceId = mServiceId;
				request.mSecretKey = mSecretKey;
				request.mPartnerTransactionId = mPartnerTransactionId;
			}
			return result;
		}
	}
}
