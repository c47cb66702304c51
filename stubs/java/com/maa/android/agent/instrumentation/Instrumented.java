/*
 * Stand-in for the maa APM agent's marker (com.maa.android.agent), which no registry serves: an
 * annotation with no effect.
 */
package com.maa.android.agent.instrumentation;

public @interface Instrumented {
}
