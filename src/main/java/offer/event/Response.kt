package offer.event

/**
 * A response option the user picked; carried by ResponseButtonSelected.
 */
interface Response
