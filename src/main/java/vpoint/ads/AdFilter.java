package vpoint.ads;

// Which ads an app asks for: its platform, its store and the category it prefers.
public class AdFilter {

	private String platformId;
	private String storeId;
	private String categoryFilter;

	public AdFilter(String platformId, String storeId, String categoryFilter) {
		this.platformId = platformId;
		this.storeId = storeId;
		this.categoryFilter = categoryFilter;
	}

	public String getPlatformId() {
		return platformId;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getCategoryFilter() {
		return categoryFilter;
	}
}
