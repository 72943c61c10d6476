package pl.welnolia.mtauron.data.model.issue

/**
 * What an issue and a category of issues share: their title and description.
 */
abstract class BaseIssue(open var title: String?, open var description: String?)
