package com.ixtevo.playlet.entity

/**
 * Row of the coin expense log (App.Person.ExpenseLog); the app reads no field of it.
 */
class ConsumeRecordInfo
