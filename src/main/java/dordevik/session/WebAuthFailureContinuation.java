/*
 * Holds state for a suspending PartnerAuthViewModel.k call that deals with a failed web auth flow,
 * with fields for the exception and session. On resume, it stores the result and sets the top bit
 * of state. It then calls k with null for both leading arguments and this object last.
 */
package dordevik.session;

import com.stripe.android.financialconnections.exception.WebAuthFlowFailedException;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.model.FinancialConnectionsAuthorizationSession;

public final class WebAuthFailureContinuation extends rs.c_2 {
    public PartnerAuthViewModel viewModel;
    public WebAuthFlowFailedException exception;
    public FinancialConnectionsAuthorizationSession session;
    public Object result;
    public int state;
    public final PartnerAuthViewModel model;

    public WebAuthFailureContinuation(PartnerAuthViewModel partnerAuthViewModel, ps.d_2 continuation) {
        super(continuation);
        this.model = partnerAuthViewModel;
    }

    @Override // rs.c_2
    public final Object k(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The two nulls are passed on every resume, so k must get its exception and session from
        // elsewhere at this point.
        return PartnerAuthViewModel.k(this.model, null, null, this);
    }
}
