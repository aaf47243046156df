package event

/** Posted when a relation's detail page should be read again. */
class RefreshRelationDetailEvent
