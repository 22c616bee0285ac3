// Stand-in for the Vungle SDK's LogEntry, which the first commit's VungleError copy keeps: a type.
package com.vungle.ads.internal.util

class LogEntry
