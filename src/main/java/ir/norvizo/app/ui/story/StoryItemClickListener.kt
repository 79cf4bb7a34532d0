package ir.norvizo.app.ui.story

/**
 * What the story grid adapter holds for its host; a click opens the story's video list through
 * AdapterItemClickListener kind 2.
 */
interface StoryItemClickListener
