// Stand-in for Sensors Analytics' marker annotation (not served).
package com.sensorsdata.analytics.android.sdk

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SensorsDataInstrumented
