package com.ixtevo.playlet.entity

/**
 * A feedback type (App.Feedback_All.Type); the app reads no field of it.
 */
class FeedbackTypeInfo
