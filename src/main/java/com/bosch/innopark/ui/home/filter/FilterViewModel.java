/*
 * Builds the parking filter sections from the parking catalog and keeps a map of default filter
 * values keyed by option subtitle ("parkingOfferingTypes", "radius" and each feature key).
 * Building the sections also writes the defaults into that map, so the constructor's call to
 * loadDefaults fills it before anything else reads it. Callers compare a selection against the
 * defaults with matchesFilterValues, and publish a chosen selection through setFilterValues and
 * getSelectionLiveData, which both hand out copies.
 */
package com.bosch.innopark.ui.home.filter;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.bosch.innopark.R;
import com.bosch.innopark.model.catalog.Filter2;
import com.bosch.innopark.model.catalog.Offering;
import com.bosch.innopark.model.catalog.ParkingCatalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterViewModel extends AndroidViewModel {

	private final FilterRepository repository;
	private final MutableLiveData<HashMap<String, Object>> selectionLiveData;
	/**
	 * Default values filled as a side effect of each build; every rebuild overwrites the same keys
	 * with their defaults.
	 */
	private final HashMap<String, Object> filterValues = new HashMap<>();
	private LiveData<ParkingCatalog> configLiveData;

	public FilterViewModel(@NonNull Application application) {
		super(application);
		repository = new FilterRepository();
		selectionLiveData = new MutableLiveData<>();
		loadDefaults();
	}

	private FilterSection buildFilterGroup(ParkingCatalog parkingCatalog) {
		// View type 100 yields check boxes in the adapter, while 101 below yields the radius seek
		// bar.
		List<FilterGroup> options = new ArrayList<>(Collections.singletonList(new FilterGroup(100, getString(R.string.parking_space_type), buildOfferingOptions(parkingCatalog.getOfferingTypes()))));
		// default search radius in km
		Float radius = 0.5f;
		options.add(new FilterGroup(101, getString(R.string.parking_search_radius), Collections.singletonList(FilterOption.create(null, "radius", radius, true))));
		filterValues.put("radius", radius);
		options.add(new FilterGroup(100, null, buildOptions(parkingCatalog.getFilters())));
		return new FilterSection(getString(R.string.title_parking_features), options);
	}

	private String getString(int id) {
		return getApplication().getString(id);
	}

	private HashMap<String, Object> copyMap(HashMap<String, Object> map) {
		HashMap<String, Object> copy = new HashMap<>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			if (e.getValue() instanceof Set) {
				// Sets are copied so a caller editing the returned selection cannot change the
				// stored one; other values stay shared.
				copy.put(e.getKey(), new HashSet<>((Set<?>) e.getValue()));
			} else {
				copy.put(e.getKey(), e.getValue());
			}
		}
		return copy;
	}

	private List<FilterOption> buildOptions(List<Filter2> lovFilters) {
		List<FilterOption> filterOptions = new ArrayList<>();
		for (Filter2 lovFilter : lovFilters) {
			filterOptions.add(FilterOption.create(lovFilter.getTitle(), lovFilter.getKey(), Boolean.TRUE, lovFilter.isEnabled()));
			// Disabled features still get a check box, but no default entry.
			if (lovFilter.isEnabled()) {
				filterValues.put(lovFilter.getKey(), Boolean.TRUE);
			}
		}
		return filterOptions;
	}

	private List<FilterSection> buildFilterGroups(@Nullable ParkingCatalog parkingCatalog) {
		ArrayList<FilterSection> groups = new ArrayList<>();
		// With no catalog, no section is built and filterValues is left unchanged.
		if (parkingCatalog != null) {
			groups.add(buildFilterGroup(parkingCatalog));
		}
		return groups;

	}

	private List<FilterOption> buildOfferingOptions(List<Offering> offerings) {
		List<FilterOption> filterOptions = new ArrayList<>();

		// construct set of offerings selected by default
		HashSet<Object> filterSet = new HashSet<>();

		for (Offering offering : offerings) {
			filterOptions.add(new FilterOption(offering.getUid(), offering.getName(), "parkingOfferingTypes", offering.isActive()));

			// add the default selection
			if (offering.isActive()) {
				filterSet.add(offering.getUid());
			}
		}

		// Stored even when no offering is active, as an empty set.
		filterValues.put("parkingOfferingTypes", filterSet);

		return filterOptions;
	}

	private void loadDefaults() {
		ParkingCatalog config = repository.getConfig();
		buildFilterGroups(config);
	}

	public HashMap<String, Object> getFilterValues() {
		// Refills the defaults if no catalog was available at construction.
		if (filterValues.isEmpty()) {
			loadDefaults();
		}
		return copyMap(filterValues);
	}

	LiveData<List<FilterSection>> getFilterGroups() {
		if (configLiveData == null) {
			configLiveData = repository.getConfigLiveData();
		}

		// Each call returns a new mapped LiveData, and each emission rebuilds the sections and
		// resets filterValues to defaults.
		return Transformations.map(configLiveData, this::buildFilterGroups);
	}

	public boolean matchesFilterValues(HashMap<String, Object> values) {
		if (values == null) {
			return false;
		}

		// an extra "location" entry is ignored in the comparison
		if (filterValues.size() != values.size() - (values.containsKey("location") ? 1 : 0)) {
			return false;
		}

		for (String key : filterValues.keySet()) {
			if (!values.containsKey(key)) {
				return false;
			}

			Object v1 = filterValues.get(key);
			Object v2 = values.get(key);
			if (v1 == null || v2 == null) {
				continue;
			}

			// Sets match when they have equal size and one contains all of the other, regardless
			// of order.
			if (v1 instanceof Set) {
				if (((Set<?>) v1).size() != ((Set<?>) v2).size() || !((Set) v2).containsAll((Set<?>) v1)) {
					return false;
				}
			} else if (!v1.equals(v2)) {
				return false;
			}
		}
		return true;
	}

	public LiveData<HashMap<String, Object>> getSelectionLiveData() {
		return Transformations.map(selectionLiveData, this::copyMap);
	}

	void setFilterValues(HashMap<String, Object> filterValues) {
		// The copy is stored, and observers of getSelectionLiveData receive yet another copy of
		// it.
		selectionLiveData.setValue(copyMap(filterValues));
	}
}
