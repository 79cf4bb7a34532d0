package ir.norvizo.app.ui.rows.gridRow

/**
 * The host of a grid row; RowGridNavaAdapter holds it for its item clicks.
 */
interface RowGridItemClickListener
