/*
 * Pairs the view-count repository contract with a BaseRepository typed on Kotlin Unit, holding
 * only the WebApi supplied at construction.
 */
package ir.norvizo.data.repository;

import ir.norvizo.data.networking.WebApi;
import ir.norvizo.data.repository.base.BaseRepository;
import ir.norvizo.domain.repository.IncreaseNavaViewCount;

import kotlin.Unit;

public final class IncreaseNavaViewCountRepositoryImple extends BaseRepository<Unit> implements IncreaseNavaViewCount {
    public final WebApi webApi;

    public IncreaseNavaViewCountRepositoryImple(WebApi webApi) {
        this.webApi = webApi;
    }
}
