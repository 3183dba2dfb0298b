/*
 * Holds state across a suspension point of PartnerAuthViewModel.i. When resumed through k, it
 * stores the incoming value in result and sets the top bit of state, keeping the lower bits. It
 * then re-enters i with this object.
 */
package dordevik.session;

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;

public final class PartnerAuthErrorContinuation extends rs.c_2 {
    public PartnerAuthViewModel viewModel;
    public Object value;
    public Throwable error;
    public Object result;
    public int state;
    public final PartnerAuthViewModel model;

    public PartnerAuthErrorContinuation(PartnerAuthViewModel partnerAuthViewModel, ps.d_2 continuation) {
        super(continuation);
        this.model = partnerAuthViewModel;
    }

    @Override // rs.c_2
    public final Object k(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so any step value held in the low bits survives the
        // resume.
        this.state |= Integer.MIN_VALUE;
        return PartnerAuthViewModel.i(this.model, this);
    }
}
