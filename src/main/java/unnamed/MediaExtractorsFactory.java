/*
 * Builds an ordered array of container extractors for a media URI. The first Content-Type header
 * value picks one extractor type, the last path segment picks another, and addExtractors appends
 * the extractors for each; every type in FALLBACK_ORDER not already chosen is then appended. The
 * header's type therefore leads the array, the extension's type follows, and the rest keep the
 * fallback order. createExtractors is synchronized, as it reads the instance's extractorSettings
 * and may set tracks.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MediaExtractorsFactory implements ExtractorFactory {
	// order in which the remaining extractor types are tried after the guessed ones
	public static final int[] FALLBACK_ORDER = new int[] { 5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21 };

	/**
	 * Used only for type 4 with argument 0; when it returns null a FlacFormatExtractor is added
	 * instead.
	 */
	public static final ScaleHelper primaryFactory = new ScaleHelper(new MultiCallback(5));

	/**
	 * Used only for type 15; when it returns null that type adds nothing.
	 */
	public static final ScaleHelper fallbackFactory = new ScaleHelper(new Mp3Factory(5));

	/**
	 * Null until the first type 11 request, which sets it to EMPTY; later transport-stream
	 * extractors reuse that list.
	 */
	public SmallImmutableList tracks;

	public final ViewUtilsBase extractorSettings = new ViewUtilsBase(7);

	/**
	 * Appends the extractors for one type number to list. Type 8 appends two (fragmented and plain
	 * MP4); type 13 and any number without a case append none, and type 15 may append none.
	 */
	public final void addExtractors(final int type, final ArrayList list) {
		final ViewUtilsBase extractorSettings = this.extractorSettings;
		switch (type) {
			case 0: {
				list.add(new SniffingExtractor(1));
				return;
			}
			case 1: {
				list.add(new SniffingExtractor(2));
				return;
			}
			case 2: {
				list.add(new AdtsFormatExtractor());
				return;
			}
			case 3: {
				list.add(new AmrFormatExtractor());
				return;
			}
			case 4: {
				final Object[] args = { 0 };
				final ContainerExtractor extractor = MediaExtractorsFactory.primaryFactory.createInstance(args);
				if (extractor != null) {
					list.add(extractor);
					return;
				}
				list.add(new FlacFormatExtractor());
				return;
			}
			case 5: {
				list.add(new FlvFormatExtractor());
				return;
			}
			case 6: {
				list.add(new MatroskaFormatExtractor(new EbmlElementReader(), 0, extractorSettings));
				return;
			}
			case 7: {
				list.add(new Mp3FormatExtractor());
				return;
			}
			case 8: {
				list.add(new FragmentedMp4FormatExtractor(extractorSettings, 0, SmallImmutableList.EMPTY));
				list.add(new Mp4FormatExtractor(extractorSettings, 0));
				return;
			}
			case 9: {
				list.add(new SniffingExtractor(0));
				return;
			}
			case 10: {
				list.add(new PsFormatExtractor());
				return;
			}
			case 11: {
				if (this.tracks == null) {
					final ImmutableListIterator emptyIterator = BaseImmutableList.EMPTY_ITERATOR;
					this.tracks = SmallImmutableList.EMPTY;
				}
				list.add(new TsFormatExtractor(extractorSettings, new Request2(), new CaptionTrackParser(this.tracks)));
				return;
			}
			case 12: {
				final WavFormatExtractor wavExtractor = new WavFormatExtractor();
				wavExtractor.state = 0;
				wavExtractor.startPosition = -1L;
				wavExtractor.frameSize = -1;
				wavExtractor.endPosition = -1L;
				list.add(wavExtractor);
				return;
			}
			case 14: {
				list.add(new ImageExtractor(2));
				return;
			}
			case 15: {
				final ContainerExtractor extractor = MediaExtractorsFactory.fallbackFactory.createInstance();
				if (extractor != null) {
					list.add(extractor);
				}
				break;
			}
			case 16: {
				list.add(new AviFormatExtractor(extractorSettings));
				return;
			}
			case 17: {
				list.add(new ImageExtractor(1));
				return;
			}
			case 18: {
				list.add(new ImageContainerExtractor(2));
				return;
			}
			case 19: {
				list.add(new ImageExtractor(0));
				return;
			}
			case 20: {
				list.add(new ImageContainerExtractor(1));
				return;
			}
			case 21: {
				list.add(new ImageContainerExtractor(0));
				return;
			}
			default:
				break;
		}
	}

	@Override
	public final synchronized ContainerExtractor[] createExtractors(final Uri uri, final Map map) {
		final ArrayList list = new ArrayList(21);
		// Header values come as a list; only the first is used, and a missing or empty list leaves
		// typeFromMime at -1.
		final List contentTypes = (List) map.get("Content-Type");
		String contentType = null;
		if (contentTypes != null && !contentTypes.isEmpty()) {
			contentType = (String) contentTypes.get(0);
		}
		int typeFromMime = -1;
		if (contentType != null) {
			// Example: "video/webm" gives 6, so a Matroska extractor is placed first; "text/vtt"
			// gives 13, which addExtractors turns into no extractor.
			switch (MimeTypeHelper.normalize(contentType)) {
				case "audio/eac3-joc":
				case "audio/ac3":
				case "audio/eac3":
					typeFromMime = 0;
					break;
				case "audio/ac4":
					typeFromMime = 1;
					break;
				case "audio/amr-wb":
				case "audio/amr":
				case "audio/3gpp":
					typeFromMime = 3;
					break;
				case "audio/flac":
					typeFromMime = 4;
					break;
				case "video/x-flv":
					typeFromMime = 5;
					break;
				case "video/webm":
				case "audio/x-matroska":
				case "application/webm":
				case "audio/webm":
				case "video/x-matroska":
					typeFromMime = 6;
					break;
				case "audio/mpeg":
					typeFromMime = 7;
					break;
				case "application/mp4":
				case "audio/mp4":
				case "video/mp4":
					typeFromMime = 8;
					break;
				case "audio/ogg":
					typeFromMime = 9;
					break;
				case "video/mp2p":
					typeFromMime = 10;
					break;
				case "video/mp2t":
					typeFromMime = 11;
					break;
				case "audio/wav":
					typeFromMime = 12;
					break;
				case "text/vtt":
					typeFromMime = 13;
					break;
				case "image/jpeg":
					typeFromMime = 14;
					break;
				case "audio/midi":
					typeFromMime = 15;
					break;
				case "video/x-msvideo":
					typeFromMime = 16;
					break;
				case "image/png":
					typeFromMime = 17;
					break;
				case "image/webp":
					typeFromMime = 18;
					break;
				case "image/bmp":
					typeFromMime = 19;
					break;
				case "image/heic":
				case "image/heif":
					typeFromMime = 20;
					break;
				case "image/avif":
					typeFromMime = 21;
					break;
				default:
					break;
			}
		}
		if (typeFromMime != -1) {
			this.addExtractors(typeFromMime, list);
		}
		// 6 is the Matroska type and stays when the segment ends in a four-character ".mk"
		// extension such as ".mkv", or in ".webm", as the branch below skips the inner chain in
		// those cases.
		int typeFromUri = 6;
		final String lastPathSegment = uri.getLastPathSegment();
		// A URI with no last path segment gives no extension hint.
		if (lastPathSegment != null) {
			if (lastPathSegment.endsWith(".ac3") || lastPathSegment.endsWith(".ec3")) {
				typeFromUri = 0;
			} else if (lastPathSegment.endsWith(".ac4")) {
				typeFromUri = 1;
			} else if (lastPathSegment.endsWith(".adts") || lastPathSegment.endsWith(".aac")) {
				typeFromUri = 2;
			} else if (lastPathSegment.endsWith(".amr")) {
				typeFromUri = 3;
			} else if (lastPathSegment.endsWith(".flac")) {
				typeFromUri = 4;
			} else if (lastPathSegment.endsWith(".flv")) {
				typeFromUri = 5;
			} else if (lastPathSegment.endsWith(".mid") || lastPathSegment.endsWith(".midi")
					|| lastPathSegment.endsWith(".smf")) {
				typeFromUri = 15;
			} else if (!lastPathSegment.startsWith(".mk", lastPathSegment.length() - 4)
					&& !lastPathSegment.endsWith(".webm")) {
				if (lastPathSegment.endsWith(".mp3")) {
					typeFromUri = 7;
				} else if (lastPathSegment.endsWith(".mp4")
						|| lastPathSegment.startsWith(".m4", lastPathSegment.length() - 4)
						|| lastPathSegment.startsWith(".mp4", lastPathSegment.length() - 5)
						|| lastPathSegment.startsWith(".cmf", lastPathSegment.length() - 5)) {
					typeFromUri = 8;
				} else if (lastPathSegment.startsWith(".og", lastPathSegment.length() - 4)
						|| lastPathSegment.endsWith(".opus")) {
					typeFromUri = 9;
				} else if (lastPathSegment.endsWith(".ps") || lastPathSegment.endsWith(".mpeg")
						|| lastPathSegment.endsWith(".mpg") || lastPathSegment.endsWith(".m2p")) {
					typeFromUri = 10;
				} else if (lastPathSegment.endsWith(".ts")
						|| lastPathSegment.startsWith(".ts", lastPathSegment.length() - 4)) {
					typeFromUri = 11;
				} else if (lastPathSegment.endsWith(".wav") || lastPathSegment.endsWith(".wave")) {
					typeFromUri = 12;
				} else if (lastPathSegment.endsWith(".vtt") || lastPathSegment.endsWith(".webvtt")) {
					typeFromUri = 13;
				} else if (lastPathSegment.endsWith(".jpg") || lastPathSegment.endsWith(".jpeg")) {
					typeFromUri = 14;
				} else if (lastPathSegment.endsWith(".avi")) {
					typeFromUri = 16;
				} else if (lastPathSegment.endsWith(".png")) {
					typeFromUri = 17;
				} else if (lastPathSegment.endsWith(".webp")) {
					typeFromUri = 18;
				} else if (lastPathSegment.endsWith(".bmp") || lastPathSegment.endsWith(".dib")) {
					typeFromUri = 19;
				} else if (lastPathSegment.endsWith(".heic") || lastPathSegment.endsWith(".heif")) {
					typeFromUri = 20;
				} else if (lastPathSegment.endsWith(".avif")) {
					typeFromUri = 21;
				} else {
					typeFromUri = -1;
				}
			}
		} else {
			typeFromUri = -1;
		}
		// Skips the extension's type when it matches the header's, so "video/mp4" with "clip.mp4"
		// adds the MP4 extractors once.
		if (typeFromUri != -1 && typeFromUri != typeFromMime) {
			this.addExtractors(typeFromUri, list);
		}
		final int[] fallbackOrder = MediaExtractorsFactory.FALLBACK_ORDER;
		// 21 is the length of FALLBACK_ORDER, which lists every type except 13.
		for (int j = 0; j < 21; ++j) {
			final int type = fallbackOrder[j];
			// Types already added are skipped, so each type contributes at most once; with no
			// hints all 21 are added, giving up to 22 extractors because type 8 adds two.
			if (type != typeFromMime && type != typeFromUri) {
				this.addExtractors(type, list);
			}
		}
		return (ContainerExtractor[]) list.toArray(new ContainerExtractor[list.size()]);
	}

}
