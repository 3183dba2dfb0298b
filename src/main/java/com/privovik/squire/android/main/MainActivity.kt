/*
 * Hosts the app's single screen: it opens a Toothpick scope kept by a ViewModel, injects its
 * fields, shows the splash fragment, and passes deep links and notification taps to the root as
 * `Root.Input` values. Setup in `onCreate` runs in a fixed order: scope, then injection, then
 * splash and theme, then `super.onCreate`, and only then the layout and view work. The scope is
 * opened with the flow navigator's module. `MainViewModel` is also created from that scope, so
 * both depend on `scope` being assigned first. Keyboard visibility, `MainViewModel` state and
 * intents are all turned into stream emissions that other components subscribe to.
 */
package com.privovik.squire.android.main

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.analytics.AnalyticsService
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.fragments.HeadlessFeaturesHost
import com.privovik.common.presentation.fragments.NestedFragmentsHost
import com.privovik.common.presentation.fragments.ScopeHolderViewModel
import com.privovik.common.presentation.fragments.ScopeProvider
import com.privovik.common.presentation.fragments.headlessFeaturesHostDelegate as bindHeadlessFeatures
import com.privovik.common.presentation.fragments.nestedFragmentsHostDelegate as bindToActivity
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetWrapperFragment
import com.privovik.common.presentation.fragments.bottom_sheet.utils.AutoStatusBarLightStateHelper
import com.privovik.common.presentation.fragments.flow.SquireNavigator
import com.privovik.common.presentation.fragments.flow.squireNavigator as flowNavigator
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.splash.SplashArgs
import com.privovik.splash.SplashController
import com.privovik.squire.data.confirmationCode
import com.privovik.squire.databinding.ActivityMainBinding
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewHeadlessViewModel
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewModule
import com.privovik.squire.ribs.root.Root
import com.privovik.squire.ribs.root.RootOverlayDisplayNotifier
import com.privovik.squire.screens.home.main_flow.HomeMainFlowFragment
import com.privovik.squire.utils.mvu.FlowNavigation
import com.privovik.squireui.globalerror.SquireGlobalErrorDelegate
import com.privovik.surveys.headless.SurveysHeadlessViewModel
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber
import toothpick.Scope
import toothpick.config.Module

class MainActivity : AppCompatActivity(), KeyboardUpdatesProvider, ScopeProvider,
  NestedFragmentsHost, HeadlessFeaturesHost {

  /**
   * Assigned at the start of `onCreate`. The `mainViewModel` lazy and the delegate lambdas read
   * it, so touching them earlier throws `UninitializedPropertyAccessException`.
   */
  lateinit var scope: Scope
  private lateinit var binding: ActivityMainBinding

  @Inject
  lateinit var activityResultProvider: ActivityResultProvider
  @Inject
  lateinit var analyticsService: AnalyticsService
  @FlowNavigation
  @Inject
  lateinit var ciceroneRouter: Router
  @Inject
  lateinit var configProvider: ConfigProvider
  @Inject
  lateinit var rootOverlayDisplayNotifier: RootOverlayDisplayNotifier

  /**
   * Keyed by the `type` extra of a notification intent. Only types present here make `onNewIntent`
   * show the in-app banner; any other type is dropped.
   */
  private val notificationTitles: Map<Int, Int> = mapOf(
    3 to R.string.new_appointment_notification_title,
    6 to R.string.cancelled_appointment_notification_title,
    10 to R.string.updated_appointment_notification_title,
    1 to R.string.reminder_notification_title
  )
  /**
   * Uses the same keys as `notificationTitles`. A missing key falls back to `ic_notif_updated` in
   * `onNewIntent`.
   */
  private val notificationIcons: Map<Int, Int> = mapOf(
    3 to R.drawable.ic_notif_updated,
    6 to R.drawable.ic_notif_cancelled,
    10 to R.drawable.ic_notif_updated,
    1 to R.drawable.ic_notif_updated
  )

  /**
   * Built over the banner container. When the lifecycle var is cleared, it detaches itself from
   * that container so the view does not keep a stale listener.
   */
  private val dragToDismissTouchListener: DragToDismissTouchListener? by lifecycleVar(
    onClear = {
      binding.notification.container.setOnTouchListener(null)
    },
    initializer = {
      DragToDismissTouchListener(
        binding.notification.container,
        100L,
        AccelerateDecelerateInterpolator()
      )
    }
  )

  /**
   * A `PublishSubject` does not replay, so a subscriber only sees keyboard changes that happen
   * after it subscribes.
   */
  private val keyboardVisibility = PublishSubject.create<Boolean>()
  /**
   * A `BehaviorSubject` replays the latest root input, so a subscriber that arrives after a deep
   * link was handled still receives it.
   */
  val rootInputs = BehaviorSubject.create<Root.Input>()
  /**
   * ViewModels outlive configuration changes, so this instance, and the scope name taken from it,
   * stays the same across recreation.
   */
  private val scopeHolderViewModel: ScopeHolderViewModel by viewModels()
  /**
   * The `NONE` lazy mode has no locking, so first access must be on the main thread, and after
   * `scope` is set in `onCreate`.
   */
  internal val mainViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(this, ViewModelFactory(scope, this))
      .get(MainViewModel::class.java)
  }
  /**
   * Its `module` is read while the scope is being opened. The `scope` lambda is handed over as a
   * function, so `scope` is not read at this point.
   */
  private val flowNavigator: SquireNavigator? by flowNavigator(
    scopeProvider = { scope },
    navigatorProvider = {
      object : AppNavigator(this, R.id.mvu_container) {
        override fun applyCommand(command: Command) {
          Timber.d("applyCommand: $command")
          super.applyCommand(command)
        }

        override fun setupFragmentTransaction(
          screen: FragmentScreen,
          fragmentTransaction: FragmentTransaction,
          currentFragment: Fragment?,
          nextFragment: Fragment
        ) {
          // Only `EffektFragment`s that declare an animation get custom transitions; any other
          // fragment keeps the default transaction animations.
          val effektFragment = nextFragment as? EffektFragment<*, *, *> ?: return
          val a = effektFragment.animation ?: return
          fragmentTransaction.setCustomAnimations(
            a.enterAnim,
            a.exitAnim,
            a.popEnterAnim,
            a.popExitAnim
          )
        }

        /**
         * Routes the navigator's "leave the activity" command through the normal back handling.
         */
        override fun activityBack() {
          onBackPressed()
        }
      }
    }
  )
  private val alertShowerHelper: AlertShowerHelper? by lifecycleVar {
    AlertShowerHelper(this, binding.alertsContainer)
  }
  private val autoStatusBarLightStateHelper: AutoStatusBarLightStateHelper? by lifecycleVar {
    AutoStatusBarLightStateHelper(window)
  }

  /**
   * Runs at construction, before `onCreate`. That is why the scope is passed as a lambda and not
   * as a value.
   */
  init {
    bindToActivity(this) { null }
    bindHeadlessFeatures(this) { scope }
  }

  override fun getHeadlessFeatures() = listOf(
    SurveysHeadlessViewModel::class.java,
    InAppReviewHeadlessViewModel::class.java
  ) + emptyList()

  override fun getNestedFragments(): Map<Class<out Fragment>, ViewGroup> = emptyMap()

  /**
   * Uses the ViewModel's `toString`, so the name changes only when a new `ScopeHolderViewModel` is
   * created.
   */
  override fun getScopeName(): String = scopeHolderViewModel.toString()

  /**
   * `hide()` hands out a read-only `Observable`, so callers cannot push values into the subject.
   */
  override fun keyboardUpdates(): Observable<Boolean> = keyboardVisibility.hide()

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Passes the activity's coroutine scope along with the result.
    activityResultProvider.onActivityResult(lifecycleScope, requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Has to come first, because injection, `mainViewModel` and the navigator all depend on this
    // scope.
    scope = scopeHolderViewModel.openScopeFor(application, getScopeName()) {
      arrayOf<Module>(MainModule(this@MainActivity), flowNavigator!!.module, InAppReviewModule())
    }

    scope.inject(this)

    analyticsService.setUserProperties(mapOf("generation" to "FS3"))

    // `installSplashScreen` has to be called before `super.onCreate`. A keep condition that always
    // returns false lets the splash leave on the first frame.
    installSplashScreen().apply {
      setKeepOnScreenCondition { false }
      setOnExitAnimationListener { splashScreenView ->
        splashScreenView.remove()
      }
    }

    // Swaps in the app theme before the views are inflated.
    setTheme(R.style.MainTheme)

    // `splashScreen` is the platform API that only exists from API 31 upward.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      splashScreen.clearOnExitAnimationListener()
    }
    
    super.onCreate(savedInstanceState)

    binding = ActivityMainBinding.inflate(layoutInflater).also {
      setContentView(it.root)
    }

    // Runs only on a fresh start. After recreation the fragment manager restores the splash
    // fragment, and adding it again would create a duplicate.
    savedInstanceState ?: run {
      // `commitNow` adds the splash fragment synchronously. It receives the id of the container
      // where it should place content.
      val containerId = binding.splashContainer.id
      supportFragmentManager
        .beginTransaction()
        .add(
          containerId,
          scope.getInstance(SplashController::class.java).createFragment(
            SplashArgs.ContentByContainerId(binding.mvuContainer.id)
          )
        )
        .commitNow()
    }

    // The first child of `android.R.id.content` is the inflated layout root.
    val contentRoot = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    contentRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      // 148dp: magic number to decide when keyboard is shown
      private val dpThreshold = 148
      private val rect = Rect()
      private var keyboardVisible = false

      // Example: at density 2.75 the threshold is 148 × 2.75 = 407 px. With a root height of 2400
      // px and a visible frame of 1500 px, the difference is 900 px, which is at least 407, so the
      // keyboard counts as shown.
      override fun onGlobalLayout() {
        val heightThreshold =
          TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpThreshold.toFloat(), contentRoot.resources.displayMetrics)
        // A single `Rect` is reused across calls so each layout pass does not allocate.
        val visibleBounds = rect
        contentRoot.getWindowVisibleDisplayFrame(visibleBounds)
        val visibleHeight = visibleBounds.bottom - visibleBounds.top
        val heightDiff: Int = contentRoot.rootView.height - visibleHeight
        val isVisible = heightDiff >= heightThreshold
        // Only real changes are emitted; repeated layouts with the same state produce nothing.
        if (isVisible == keyboardVisible) {
          Timber.v("Ignoring global layout change...")
          return
        }
        keyboardVisible = isVisible
        keyboardVisibility.onNext(isVisible)
      }
    })

    // Draws behind the system bars, so the views have to handle insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    binding.notification.container.setOnTouchListener(dragToDismissTouchListener)

    val intent = intent
    handleIntent(intent)
    handleFs3MainFlowUi()

    // global errors
    lifecycleScope.launchWhenResumed {
      // The enclosing `launchWhenResumed` suspends collection while the activity is not resumed,
      // so error dialogs are shown only in the foreground.
      val globalErrorDelegate = SquireGlobalErrorDelegate(this@MainActivity)
      mainViewModel.errorDialogStateView.collect { dialogInfo ->
        globalErrorDelegate.handleErrorDialogData(dialogInfo)
      }
    }

    // The `!!` throws if the lifecycle var returns null at this point.
    val helper = alertShowerHelper!!
    helper.activityResumed()
    // The `true` flag registers the callbacks recursively, so nested child fragments are reported
    // too.
    supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
      override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (f is EffektFragment<*, *, *>) {
          // Fires on every start, including a return to a screen, so the same screen can be
          // reported more than once.
          mainViewModel.dispatch(Main.Msg.ScreenStarted(f.analyticsName))
        }
      }

      override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        if (f is BottomSheetWrapperFragment<*, *, *>) {
          autoStatusBarLightStateHelper!!.addWrapperFragment(f)
        }
      }

      override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        super.onFragmentViewDestroyed(fm, f)
        if (f is BottomSheetWrapperFragment<*, *, *>) {
          // Uses a safe call because view destruction can happen after the helper has been
          // cleared.
          autoStatusBarLightStateHelper?.removeWrapperFragment(f)
        }
      }
    }, true)

    mainViewModel.state.apply {
      // Observed with the activity as owner, so `render` runs only while the activity is at least
      // started.
      observe(this@MainActivity, ::render)
    }
    mainViewModel.start()
    // Lets the ViewModel tell a recreation apart from a first launch.
    if (savedInstanceState != null) {
      mainViewModel.dispatch(Main.Msg.OnViewReCreated)
    }
  }

  private fun render(state: Main.State) {
    // `getContentIfNotHandled` hands out each input once, so a re-delivered state does not resend
    // it.
    state.sendRootRibInput?.getContentIfNotHandled()?.let(rootInputs::onNext)
  }

  private fun handleFs3MainFlowUi() {
    lifecycleScope.launch {
      // Hides the home flow fragment while a root overlay is shown and shows it again afterwards.
      // Other fragments in the container are left untouched.
      rootOverlayDisplayNotifier.notifier.asFlow().collect { isOverlayShown ->
        val currentFragment = supportFragmentManager.findFragmentById(binding.mvuContainer.id)
        if (currentFragment != null) {
          if (currentFragment is HomeMainFlowFragment) {
            if (isOverlayShown) {
              // The collection can continue after the state is saved, and
              // `commitAllowingStateLoss` avoids the `IllegalStateException` a plain commit would
              // throw then.
              supportFragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss()
            } else {
              supportFragmentManager.beginTransaction().show(currentFragment).commitAllowingStateLoss()
            }
          }
        }
      }
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The RIBs ask for permissions through the activity; the fragments hosting them pass the
    // answer on.
    supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
  }

  override fun onDestroy() {
    // Releases the listener before `super.onDestroy` tears down the views.
    dragToDismissTouchListener?.release()
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    intent ?: return
    Timber.d("New Intent came: ${intent.data}")
    // An intent with data counts as a deep link. Without data, it is either a notification banner
    // request or a plain intent.
    if (intent.data != null) {
      mainViewModel.dispatch(Main.Msg.DeepLinkReceived(intent))
    } else {
      val isNotification = intent.extras?.getBoolean("isNotification") == true
      if (isNotification) {
        val message = intent.extras?.getString("message")
        val title = intent.extras?.getString("title")
        // `getInt` returns 0 when the key is missing. Since 0 is not a key in
        // `notificationTitles`, no banner is shown.
        val appointmentType = intent.extras?.getInt("type")
        appointmentType?.let {
          notificationTitles[it]?.let {
            with(binding.notification) {
              notificationMessage.text = message
              notificationTitle.text = title ?: getString(it)
              notificationIcon.setImageResource(notificationIcons[appointmentType] ?: R.drawable.ic_notif_updated)
              // Example: type 3 gives the listener a 1500 ms delay; types 6, 10 and 1 give 0.
              val delayMs = if (appointmentType == 3) 1500L else 0L
              dragToDismissTouchListener!!.setDelay(delayMs)
              // Tapping relaunches the same intent without isNotification, so it is routed
              // through handleIntent instead of showing the banner again.
              container.setOnClickListener {
                startActivity(
                  Intent(intent).apply {
                    removeExtra("isNotification")
                  }
                )
              }
            }
          }
        }
      } else {
        handleIntent(intent)
      }
    }
  }

  fun handleIntent(intent: Intent) {
    // A confirmation code wins over an appointment id. If neither is present, nothing is emitted.
    if (intent.confirmationCode != null) {
      rootInputs.onNext(
          Root.Input.AppStart.DeepLinkReservationCode(
              intent.confirmationCode!!
          )
      )
    } else if (intent.extras?.getString("appointmentId", null) != null) {
      rootInputs.onNext(
          Root.Input.AppStart.DeepLinkAppointmentId(
              intent.extras?.getString("appointmentId", null)!!

          )
      )
    }
  }

}
