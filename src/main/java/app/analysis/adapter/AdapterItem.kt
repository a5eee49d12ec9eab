package app.analysis.adapter

/**
 * A row that AdapterItemDiffCallback compares; rows are equal when their data are.
 */
interface AdapterItem
