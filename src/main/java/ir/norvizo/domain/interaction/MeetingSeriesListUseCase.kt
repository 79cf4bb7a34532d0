package ir.norvizo.domain.interaction

/** The name UseCaseDefinitions registers MeetingSeriesUseCaseImple under. */
interface MeetingSeriesListUseCase : MeetingSeriesUseCase
