/*
 * Two-argument suspending block that reacts to a web auth flow status. X builds a fresh instance
 * through b and runs its body k with the unit value. k reads the current status from the state
 * holder and logs it through the view model's p logger. It then hands a new WebStatusHandler for
 * that status to nr.c_2.c0, along with the view model's b field.
 */
package dordevik.session;

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.presentation.WebAuthFlowState;

import j0.j3_2;

import kotlinx.coroutines.g0_2;

import app.lazy.j0_2;

public final class WebAuthStatusCollector extends rs.j_2 implements ws.n_2 {
    public final PartnerAuthViewModel viewModel;
    public final j3_2 webStatusState;

    public WebAuthStatusCollector(PartnerAuthViewModel partnerAuthViewModel, j3_2 stateHolder,
            ps.d_2 continuation) {
        super(2, continuation);
        this.viewModel = partnerAuthViewModel;
        this.webStatusState = stateHolder;
    }

    @Override
    public final ps.d_2 b(Object obj, ps.d_2 continuation) {
        // Each invocation gets its own instance with the same view model and state holder, so no
        // per-run fields are shared.
        return new WebAuthStatusCollector(this.viewModel, this.webStatusState, continuation);
    }

    @Override
    public final Object k(Object obj) {
        nr.c_2.z0(obj);
        // The status is read when k runs, not when the block was created, so it reflects the
        // latest holder value.
        WebAuthFlowState webAuthFlowState = (WebAuthFlowState) this.webStatusState.getValue();
        PartnerAuthViewModel partnerAuthViewModel = this.viewModel;
        partnerAuthViewModel.getClass();
        nr.c_2.w(webAuthFlowState, "webStatus");
        ((zl.g_2) partnerAuthViewModel.p).a("Web AuthFlow status received " + webAuthFlowState);
        WebStatusHandler handler = new WebStatusHandler(webAuthFlowState, partnerAuthViewModel, null);
        nr.c_2.c0(partnerAuthViewModel.b, null, 0, handler, 3);
        return j0_2.a;
    }

    @Override // ws.n_2
    public final Object X(Object obj, Object obj2) {
        // The first argument is cast to g0_2 but b ignores it, so only the continuation affects
        // the new instance.
        WebAuthStatusCollector collector = (WebAuthStatusCollector) b((g0_2) obj, (ps.d_2) obj2);
        j0_2 unit = j0_2.a;
        collector.k(unit);
        return unit;
    }
}
