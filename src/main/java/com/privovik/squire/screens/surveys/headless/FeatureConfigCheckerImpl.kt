/*
 * Answers the headless surveys' enabled check by reading the customerSurveys feature flag through
 * the injected config provider each time isEnabled is called.
 */
package com.privovik.squire.screens.surveys.headless

import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.surveys.headless.SurveysHeadless
import javax.inject.Inject

class FeatureConfigCheckerImpl @Inject constructor(
    private val configProvider: ConfigProvider
) : SurveysHeadless.FeatureConfigChecker {

    override fun isEnabled(): Boolean {
        return FeatureConfig.customerSurveys.get(configProvider)
    }
}
