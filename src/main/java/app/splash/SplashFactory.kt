/*
 * Packs many unrelated zero-argument tasks into one function object. invoke switches on kind and
 * casts owner to the type that kind expects, so a mismatched pair fails with a ClassCastException.
 * Several kinds hand off to helpers, which switch on the same kind again to pick the owner type.
 * Both values are fixed at construction, so one instance always performs the same task.
 */
package app.splash

import android.app.Application
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.l_2
import androidx.lifecycle.m2_2
import com.badoo.ribs.core.routing.configuration.feature.BackStackFeatureState
import com.badoo.ribs.core.routing.configuration.feature.SavedState
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.ui.core.cardscan.CardScanActivity
import cardranges.CardRangeStore
import challenge.ChallengeSubmitDialog
import checks.PairCheck
import checks.SingleCheck
import components.ComponentHolder
import components.ProvidedComponent
import contexts.ResolvedContext
import db.SharedStatement
import dialogbindings.SubmitDialogBinding
import forwarding.ForwardingElement
import googlepay.GooglePayViewModelFactory
import graph.GraphController
import graph.GraphInflater
import injection.Injectable
import injectors.DefaultInjectable
import java.io.File
import kotlin.jvm.internal.Lambda
import labels.LabelHolder
import org.json.JSONObject
import owners.OwnerLookup
import paymenthandling.PaymentHandler
import prefs.PrefsRepository
import resolution.ConfigurationResolver
import routing.BackStackHolder
import routing.RoutingState
import routing.RoutingStateHolder
import scanbindings.CardScanBinding
import sheets.SheetController
import sheetvalues.SheetValue
import sqlitehelpers.DatabaseOpenHelper
import sqlitehelpers.DatabaseReference
import sqlitehelpers.LazyOpenHelper
import tagging.TaggedComponent
import telemetry.CoreConfig
import views.ViewFinder

class SplashFactory(val owner: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
  @Suppress("CyclomaticComplexMethod")
  override operator fun invoke(): Any? = when (kind) {
    // Inflates the splash layout with no parent, so the returned ViewGroup is detached and has no
    // layout params from a container yet.
    0 -> View.inflate((owner as SplashScreenViewImpl).context, R.layout.splash_screen_view, null) as ViewGroup
    1 -> createFactory()
    // notifyCanceled returns Unit, so invoke yields Unit for kinds 2 and 27.
    2 -> notifyCanceled()
    3 -> OwnerLookup.fromOwner(owner as m2_2)
    4 -> (owner as GraphController).run { GraphInflater(context, provider) }
    5 -> (owner as SharedStatement).run {
        val sql = createQuery()
        // The thread and transaction checks run before the SQL is compiled, so a failing check
        // stops the statement from being created.
        database.checkThread()
        database.checkTransaction()
        database.getOpenHelper().getWritableDatabase().compileStatement(sql)
    }
    // The database file moves under the no-backup directory as an absolute path only when a name
    // exists and the no-backup flag is set; otherwise name is passed unchanged, and write-ahead
    // logging is applied to whichever helper was built.
    6 -> (owner as LazyOpenHelper).run { (if (name != null && useNoBackupDirectory) DatabaseOpenHelper(context, File(context.getNoBackupFilesDir(), name).absolutePath, DatabaseReference(null), callback, allowDataLoss) else DatabaseOpenHelper(context, name, DatabaseReference(null), callback, allowDataLoss)).apply { setWriteAheadLoggingEnabled(writeAheadLogging) } }
    7 -> resolveLabel()
    8 -> {
        // Unwrap nested forwarding elements down to the innermost one
        var element = (owner as ForwardingElement).inner
        // For example, A wrapping B wrapping C yields C; a non-forwarding inner value is returned
        // at once.
        while (element is ForwardingElement) {
            element = element.inner
        }
        element
    }
    9 -> (owner as ConfigurationResolver).run { parent.resolver.invoke(configuration) as ResolvedContext }
    10 -> (owner as BackStackHolder).backStackState() as BackStackFeatureState
    // Drops excluded keys, marks inactive ones, then makes every value unresolved; for example,
    // contexts a, b and c, with b excluded and c inactive, save a unresolved and c as inactive and
    // unresolved.
    11 -> ((owner as RoutingStateHolder).routingState() as RoutingState).run { SavedState(contexts.filter { it.key !in excludedKeys }.map { (key, value) -> key to (if (key in inactiveKeys) value.asInactive() else value).toUnresolved() }.toMap()) }
    // Kind 12 builds a user agent, 21 reads the bank-account args, and 22 falls to the LabelHolder
    // branch.
    12, 21, 22 -> resolveLabel()
    13 -> (owner as PairCheck).run { predicate.test(first, second) }
    14 -> (owner as SingleCheck).run { predicate.test(value) }
    15 -> (owner as ComponentHolder).run { lazyComponent.value as ProvidedComponent }
    // optLong returns -1 when timestamp is missing or cannot be read as a number.
    16 -> (owner as JSONObject).run { optLong("timestamp", -1L) }
    17, 24 -> getPreferences()
    18 -> isVisible()
    19 -> owner as ApiRequest.Options
    20 -> createFactory()
    23 -> (owner as com.stripe.android.payments.paymentlauncher.n_2).g.s.get() as PaymentHandler
    25 -> ((owner as Injectable) as DefaultInjectable).run { injector().provide() }
    26 -> owner as Application
    27 -> notifyCanceled()
    28 -> (owner as ChallengeSubmitDialog).run {
        val view = layoutInflater.inflate(R.layout.stripe_challenge_submit_dialog, null, false)
        val progressBar: CircularProgressIndicator = ViewFinder.findChildViewById(view, R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.progress_bar)}")
        SubmitDialogBinding(view as FrameLayout, progressBar)
    }
    else -> (owner as CardScanActivity).run {
        val view = layoutInflater.inflate(R.layout.stripe_activity_card_scan, null, false)
        // The container is looked up only to fail early when it is absent; the binding receives
        // just the root layout.
        val fragmentContainerView: FragmentContainerView = ViewFinder.findChildViewById(view, R.id.fragment_container)
            ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.fragment_container)}")
        CardScanBinding(view as ConstraintLayout)
    }
  }


  fun getPreferences(): SharedPreferences =
          when (kind) {
            17 -> (owner as CardRangeStore).context.getSharedPreferences("InMemoryCardAccountRangeSource.Store", 0)
            else -> (owner as PrefsRepository).context.getSharedPreferences("DefaultPrefsRepository", 0)
          }

  fun createFactory(): ViewModelProvider.Factory =
          when (kind) {
            // Kind 20 reaches the else branch and wraps the activity's args in a Google Pay
            // factory.
            1 -> (owner as Fragment).defaultViewModelProviderFactory
            else -> (owner as GooglePayLauncherActivity).run {
              GooglePayViewModelFactory(args)
            }
          }


  fun resolveLabel(): String =
          when (kind) {
            7 -> (owner as TaggedComponent).javaClass.simpleName
            12 -> {
              val config = owner as CoreConfig
              // A set http.agent property wins; a null or blank value falls back to a string
              // shaped like Datadog/<sdk> (Linux; U; Android <os>; <model> Build/<id>).
              val userAgent = System.getProperty("http.agent")
              if (userAgent.isNullOrBlank()) {
                with(config) {
                  "Datadog/${sdkVersion} (Linux; U; Android ${deviceInfo.osVersion()}; ${deviceInfo.deviceModel()} Build/${deviceInfo.buildId()})"
                }
              } else {
                userAgent
              }
            }
            21 -> (owner as CollectBankAccountContract.Args).d()
            else -> (owner as LabelHolder).label
          }


  fun notifyCanceled() {
    when (kind) {
      // Kind 2 clears the owner's m reference; any other kind sends Canceled through the optional
      // callback, which does nothing when that callback is null.
      2 -> (owner as l_2).m = null
      else -> (owner as InputAddressViewModel).e.b?.invoke(AddressLauncherResult.Canceled)
    }
  }

  fun isVisible(): Boolean =
          when (kind) {
            13 -> (owner as PairCheck).run { predicate.test(first, second) }
            14 -> (owner as SingleCheck).run { predicate.test(value) }
            else -> with(owner as SheetController) {
              // Reports visible for any sheet value other than Hidden.
              state.sheetState.currentValue() != SheetValue.Hidden
            }
          }
}
