package listener

/** A page that shows the week-discount entry. */
interface WeekDiscountListener
