#!/usr/bin/env python3
"""Writes the resource server's data folder (stubs/resource-server/data): the catalogue JSON of every
endpoint of app/resource/ResourceApi.java plus admob_control.json, in the shapes of the models under
com/privotra/libs/resource/models (two or three items per catalogue), and the placeholder images and
frame zips the entries point at, at the paths the app's screens build from them.

Plain stdlib (zlib/zipfile); run from anywhere: python3 stubs/resource-server/make_data.py
"{{server}}" in the JSON is replaced by the running server with its own base URL.
"""
import json
import math
import os
import shutil
import struct
import zipfile
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = os.path.join(HERE, "data")
ROOT = os.path.join(DATA, "PhotoEditor")
START = "{{server}}PhotoEditor/"

PALETTE = [(231, 76, 60), (46, 204, 113), (52, 152, 219), (241, 196, 15), (155, 89, 182), (26, 188, 156)]


def png(width, height, pixel):
    """A PNG (RGBA, 8 bit) whose pixel(x, y) gives an (r, g, b, a) tuple."""
    raw = bytearray()
    for y in range(height):
        raw.append(0)
        for x in range(width):
            raw.extend(pixel(x, y))
    return encode_png(width, height, raw)


def encode_png(width, height, raw):
    """A PNG (RGBA, 8 bit) of the given rows, each a filter byte 0 and its pixels."""
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body) & 0xFFFFFFFF)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(bytes(raw), 9)) + chunk(b"IEND", b""))


def solid(index, size=64, height=None):
    r, g, b = PALETTE[index % len(PALETTE)]
    height = height or size
    # a lighter rectangle in the middle, so a placeholder is recognisable as an image
    return png(size, height, lambda x, y: (min(255, r + 60), min(255, g + 60), min(255, b + 60), 255)
               if size // 4 <= x < 3 * size // 4 and height // 4 <= y < 3 * height // 4 else (r, g, b, 255))


def frame_png(index, size=128):
    r, g, b = PALETTE[index % len(PALETTE)]
    border = size // 8
    return png(size, size, lambda x, y: (r, g, b, 255)
               if x < border or y < border or x >= size - border or y >= size - border else (0, 0, 0, 0))


def mask_png(size=128):
    c = size / 2.0
    rad = size * 0.375
    return png(size, size, lambda x, y: (255, 255, 255, 255)
               if (x + 0.5 - c) ** 2 + (y + 0.5 - c) ** 2 <= rad * rad else (0, 0, 0, 0))


def shape_png(shape, index, size=256):
    """A pixlab template (and its thumbnail, the same picture): one plain shape ("disc", "diamond" or
    "cross") reaching the square's edges, on a transparent ground, so the colour ground shows
    around it; TemplateDialogFragment tints the shape with the picked colour."""
    r, g, b = PALETTE[index % len(PALETTE)]
    c = size / 2.0

    def inside(x, y):
        dx, dy = abs(x + 0.5 - c), abs(y + 0.5 - c)
        return (dx * dx + dy * dy <= c * c if shape == "disc" else dx + dy <= c if shape == "diamond"
                else min(dx, dy) <= size / 6.0)
    return png(size, size, lambda x, y: (r, g, b, 255) if inside(x, y) else (0, 0, 0, 0))


def template_holes(slots, h=1600, m=100):
    """The rows (top, bottom) of a frame template's stacked slots, with a margin of m."""
    tall = (h - m * (slots + 1)) // max(1, slots)
    return [(m + k * (tall + m), m + k * (tall + m) + tall) for k in range(slots)]


def square_thumb(pixel):
    """A square thumbnail (the galleries crop to squares) holding a 90 x 160 picture whose
    pixel(x, y) gives its colours, on a transparent ground."""
    return png(160, 160, lambda x, y: pixel(x - 35, y) if 35 <= x < 125 else (0, 0, 0, 0))


def template_thumb(index, slots):
    """A frame template's thumbnail: its frame (template_png) at a tenth of the size, the photo
    slots light grey, so that each thumbnail looks like its template."""
    colour = PALETTE[index % len(PALETTE)] + (255,)
    holes = template_holes(slots)
    return square_thumb(lambda x, y: (230, 230, 230, 255) if 100 <= x * 10 < 800
                        and any(top <= y * 10 < bottom for top, bottom in holes) else colour)


def template_png(index, slots, mask=0):
    """Template-editor art on the canvas it fits (9:16, masks measured in 900 units wide): the
    frame (mask 0) is coloured with a transparent hole per photo slot; mask k is opaque white in
    slot k only. The slots are stacked rectangles with a 100 px margin."""
    w, h, m = 900, 1600, 100
    r, g, b = PALETTE[index % len(PALETTE)]
    holes = template_holes(slots)
    outside, inside = (bytes((r, g, b, 255)), bytes(4)) if mask == 0 else (bytes(4), bytes((255, 255, 255, 255)))
    rows = []
    for y in range(h):
        hit = [k for k, (top, bottom) in enumerate(holes) if top <= y < bottom and (mask == 0 or k == mask - 1)]
        rows.append(outside * m + (inside if hit else outside) * (w - 2 * m) + outside * m if hit else outside * w)
    return encode_png(w, h, b"".join(b"\x00" + row for row in rows))


def collage_art(index, spans):
    """A collage template's art on the template editor's canvas (900 x 1600, as template_png):
    spans(y) lists the (x0, x1, slot) runs of photo slots 1, 2... on row y. Gives the preview, which
    the editor draws over the photos (coloured, transparent in the slots), the masks (mask k opaque
    white in slot k only), each slot's box [x0, y0, x1, y1], the layer's point, and the thumbnail."""
    w, h = 900, 1600
    rows, boxes = [], {}
    for y in range(h):
        row = bytearray(w)
        for x0, x1, k in spans(y):
            row[x0:x1] = bytes((k,)) * (x1 - x0)
            b = boxes.get(k, [x0, y, x1, y])
            boxes[k] = [min(b[0], x0), b[1], max(b[2], x1), y + 1]
        rows.append(bytes(row))

    def picture(rgba):  # rgba(slot) gives the (r, g, b, a) of that slot's pixels, slot 0 outside
        tables = [bytes(rgba(v)[c] for v in range(256)) for c in range(4)]
        raw = bytearray()
        for row in rows:
            pixels = bytearray(4 * w)
            for c in range(4):
                pixels[c::4] = row.translate(tables[c])
            raw += b"\x00" + pixels
        return encode_png(w, h, raw)

    colour = PALETTE[index % len(PALETTE)] + (255,)
    preview = picture(lambda v: colour if v == 0 else (0, 0, 0, 0))
    masks = [picture(lambda v, k=k: (255, 255, 255, 255) if v == k else (0, 0, 0, 0)) for k in sorted(boxes)]
    # the thumbnail: the art at a tenth of the size, its slots light grey
    thumb = square_thumb(lambda x, y: colour if rows[y * 10][x * 10] == 0 else (230, 230, 230, 255))
    return preview, masks, [boxes[k] for k in sorted(boxes)], thumb


def heart_spans(y, cx=450, d=175, r=200, cy=580, tip=1230, gap=15):
    """A heart split down the middle into two slots: two round lobes (centres cx -+ d, cy) whose
    outer sides run on straight down to the tip."""
    # the outer lobe's point where the line from the tip touches it
    turn = math.acos(-r / math.hypot(d, tip - cy)) - math.atan2(tip - cy, d)
    px, py = d + r * math.cos(turn), cy + r * math.sin(turn)
    if y < cy:
        if y <= cy - r:
            return []
        half = (r * r - (y - cy) ** 2) ** 0.5
        runs = [(cx - d - half, cx - d + half), (cx + d - half, cx + d + half)]
    elif y < tip:
        edge = d + (r * r - (y - cy) ** 2) ** 0.5 if y < py else px * (tip - y) / (tip - py)
        runs = [(cx - edge, cx + edge)]
    else:
        return []
    out = []
    for x0, x1 in ((int(x0), int(x1)) for x0, x1 in runs):
        if x0 < cx - gap:
            out.append((x0, min(x1, cx - gap), 1))
        if x1 > cx + gap:
            out.append((max(x0, cx + gap), x1, 2))
    return out


def put(rel, body):
    path = os.path.join(ROOT, *rel.split("/"))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(body)


counter = [0]


def image(rel):
    counter[0] += 1
    put(rel, solid(counter[0]))


def window_png(width=96, height=128):
    """A magic frame's window: opaque in the middle, where the cut-out subject shows, transparent on
    the border (an eighth of each side); CreativeFrameView draws layer 1 over the subject where this
    is transparent."""
    bx, by = width // 8, height // 8
    return png(width, height, lambda x, y: (0, 0, 0, 0)
               if x < bx or y < by or x >= width - bx or y >= height - by else (255, 255, 255, 255))


def frame_zip(rel, index, kind="pip"):
    """A frame zip: flat, as FrameDownloader extracts it into extracts/Folder/<folder>/<position>/.
    The frame screens key each layer by the number in its file name and sort by it: layer 1 is the
    back (a full picture), layer 2 the front (a border with a transparent middle); for a magic frame
    layer 2 is the window where the subject shows (opaque middle, transparent border), both 3:4
    portrait like a phone's canvas area: CreativeFrameView fits the frame into that area but starts
    the subject at the area's centre, so it sits in the window when the frame nearly fills the area."""
    path = os.path.join(ROOT, *rel.split("/"))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("1.png", solid(index, 96, 128) if kind == "magic" else solid(index, 128))
        z.writestr("2.png", window_png() if kind == "magic" else frame_png(index))


def write_json(name, value):
    put(name, (json.dumps(value, indent=2, ensure_ascii=False) + "\n").encode("utf-8"))


def magic(name, root, cats):
    # thumbs: linkStart + rootFolder/ + folder/ + thumbFolder/ + i.jpg; zips: ... dataFolder/ + i.zip
    write_json(name, {"linkStart": START, "rootFolder": root, "dataFolder": "data", "thumbFolder": "thumb",
                      "listData": [{"name": n, "name_vi": vi, "folder": f, "icon": "icon.png", "cover": "cover.jpg",
                                    "totalImage": t, "lock": False, "type": kind} for n, vi, f, t, kind in cats]})
    for n, vi, f, t, kind in cats:
        image(root + "/" + f + "/icon.png")
        image(root + "/" + f + "/cover.jpg")
        for i in range(1, t + 1):
            image(root + "/" + f + "/thumb/" + str(i) + ".jpg")
            frame_zip(root + "/" + f + "/data/" + str(i) + ".zip", i, kind)


def main():
    shutil.rmtree(DATA, ignore_errors=True)

    write_json("admob_control.json", {"showCollapseBanner": False, "offShowAdsLanguage": False,
                                      "offShowFullAdsLanguage": False, "offShowNativeAdsIntro": False,
                                      "offShowFullAdsIntro": False, "offShowAdsRate": False,
                                      "offShowFullAdsRate": False})

    magic("template_frame_magic.json", "FrameMagic",
          [("Love", "Tinh yeu", "love", 2, "magic"), ("Party", "Tiec", "party", 3, "magic")])
    magic("template_pip_frame.json", "FramePip",
          [("Glass", "Kinh", "glass", 2, "pip"), ("Bottle", "Chai", "bottle", 2, "pip")])

    # template_frame.json: folderUrl = linkStart + rootFolder + folderName + "/"; thumb t/i.jpg,
    # layers f/i/<pre>k.png (k = 1..count from the comma list "data"), frame f/i/<pre>frame.png
    frames = [(1, "birthday", 2, "2,1"), (2, "summer", 2, "1,1")]
    write_json("template_frame.json", {"linkStart": START, "rootFolder": "Frame/", "listData": [
        {"id": i, "idInapp": "", "folderName": f, "type": 0, "nameVi": f.title(), "nameEn": f.title(),
         "thumb": "thumb", "frame": "frame", "pre": "p", "total": t, "data": d} for i, f, t, d in frames]})
    for i, f, t, d in frames:
        counts = d.split(",")
        for n in range(1, t + 1):
            counter[0] += 1  # the images after it keep their colours
            put("Frame/" + f + "/thumb/" + str(n) + ".jpg", template_thumb(n, int(counts[n - 1])))
            put("Frame/" + f + "/frame/" + str(n) + "/pframe.png", template_png(n, int(counts[n - 1])))
            for k in range(1, int(counts[n - 1]) + 1):
                counter[0] += 1  # the images after these keep their colours
                put("Frame/" + f + "/frame/" + str(n) + "/p" + str(k) + ".png", template_png(n, int(counts[n - 1]), k))
    counter[0] -= 1  # summer 2's slot came later: the images after it keep their colours

    # template_collage.json: linkStart + rootFolder/ + category folder/ + item folder/ + file. As the
    # frame templates' pframe.png and p<k>.png: the preview is the art the editor draws over the
    # photos, each layer's mask a picture of the whole canvas, opaque in that layer's slot; the
    # point is that slot's box on the canvas.
    def stacked(y):  # two slots, one above the other
        return [(100, 800, 1 + (y >= 850))] if 100 <= y < 750 or 850 <= y < 1500 else []

    def top_and_pair(y):  # one wide slot over two side by side
        return [(100, 800, 1)] if 100 <= y < 800 else [(100, 425, 2), (475, 800, 3)] if 900 <= y < 1500 else []

    collages = [(1, "simple", [(1, "two", stacked), (2, "three", top_and_pair)]), (2, "heart", [(3, "heart", heart_spans)])]
    art = {f: collage_art(iid, spans) for cid, cf, items in collages for iid, f, spans in items}
    write_json("template_collage.json", {"linkStart": START, "rootFolder": "Collage", "listData": [
        {"id": cid, "folderName": cf, "nameVi": cf.title(), "nameEn": cf.title(), "total": len(items),
         "data": [{"id": iid, "category": cf, "previewImage": "preview.png", "thumbnailImage": "thumb.png",
                   "folderName": f, "listLayer": [
                       {"type": "image", "imageMask": "mask" + str(k) + ".png",
                        "point": {"startPoint": {"x": x0, "y": y0}, "endPoint": {"x": x1, "y": y1}}}
                       for k, (x0, y0, x1, y1) in enumerate(art[f][2], 1)]}
                  for iid, f, spans in items]} for cid, cf, items in collages]})
    for cid, cf, items in collages:
        for iid, f, spans in items:
            preview, masks, _, thumb = art[f]
            put("Collage/" + cf + "/" + f + "/preview.png", preview)
            counter[0] += 2  # the images after these keep their colours
            put("Collage/" + cf + "/" + f + "/thumb.png", thumb)
            for k, mask in enumerate(masks, 1):
                put("Collage/" + cf + "/" + f + "/mask" + str(k) + ".png", mask)

    # photo_filter.json: start_link + root_folder/ + name_folder/ (+ thumb_folder/) + i.type_preview
    filters = [("Warm", "warm", 2), ("Cool", "cool", 2), ("Mono", "mono", 2)]
    write_json("photo_filter.json", {"start_link": START, "root_folder": "Filter", "list_folder": [
        {"name_vi": n, "name_en": n, "name_folder": f, "thumb_folder": "thumb", "color": "#FFFFFF",
         "mode": "normal", "start_index": 1, "total_file": t, "default_alpha": 100, "type": "filter",
         "size_free": t, "type_preview": "png"} for n, f, t in filters]})
    for n, f, t in filters:
        for i in range(1, t + 1):
            image("Filter/" + f + "/" + str(i) + ".png")
            image("Filter/" + f + "/thumb/" + str(i) + ".png")

    # photo_overlay.json: start_link + root_folder + "/Overlay/" + name_folder/ (+ thumb_folder/) + k.type
    overlays = [("Light", "light", 2), ("Dust", "dust", 2)]
    write_json("photo_overlay.json", {"start_link": START, "root_folder": "Effect", "list_folder": [
        {"name_vi": n, "name_en": n, "name_folder": f, "thumb_folder": "thumb", "mode": "screen",
         "start_index": 1, "total_file": t, "default_alpha": 80, "type": "overlay", "size_free": t,
         "total_preview": 1, "start_preview_index": 1, "type_preview": "png"} for n, f, t in overlays]})
    for n, f, t in overlays:
        image("Effect/Overlay/" + f + "/" + f + ".png")
        for k in range(1, t + 1):
            image("Effect/Overlay/" + f + "/" + str(k) + ".png")
            image("Effect/Overlay/" + f + "/thumb/" + str(k) + ".png")

    # photo_spiral.json: thumbs <folder>/<thumb_folder>/i.<type>, layers <folder>/<image_folder>/<backend|frontend>i.<type>
    spirals = [("Wings", "wings", 2), ("Spiral", "spiral", 2)]
    write_json("photo_spiral.json", {"start_link": START, "root_folder": "Spiral", "type_photo": "png",
                                     "frontend": "front_", "backend": "back_", "time_ads": 0, "list_folder": [
        {"name_vi": n, "name_en": n, "name_folder": f, "thumb_folder": "thumb", "image_folder": "image",
         "size_free": t, "total_file": t} for n, f, t in spirals]})
    for n, f, t in spirals:
        for i in range(1, t + 1):
            image("Spiral/" + f + "/thumb/" + str(i) + ".png")
            put("Spiral/" + f + "/image/back_" + str(i) + ".png", mask_png())
            put("Spiral/" + f + "/image/front_" + str(i) + ".png", frame_png(i))

    # photo_drip.json: drip <drip folder>/i.<type>; backgrounds <background folder>/<item folder>/(<thumb>/)i.<type>
    write_json("photo_drip.json", {"start_link": START, "root_folder": "Drip", "type_photo": "png",
                                   "drip": {"name_vi": "Drip", "name_en": "Drip", "name_folder": "drip", "total_file": 2},
                                   "background": {"name_vi": "Background", "name_en": "Background",
                                                  "name_folder": "background", "list_folder_background": [
                                                      {"name_vi": "Color", "name_en": "Color", "thumb_folder": "thumb",
                                                       "name_folder": "color", "total_file": 2},
                                                      {"name_vi": "Gradient", "name_en": "Gradient", "thumb_folder": "thumb",
                                                       "name_folder": "gradient", "total_file": 2}]}})
    for i in (1, 2):
        put("Drip/drip/" + str(i) + ".png", frame_png(i))
        for f in ("color", "gradient"):
            image("Drip/background/" + f + "/" + str(i) + ".png")
            image("Drip/background/" + f + "/thumb/" + str(i) + ".png")

    # photo_patterns.json: start_url + root_folder/ + folder/ + icon, and folder/ + i.png
    patterns = [("dots", "Dots", 2), ("lines", "Lines", 3)]
    write_json("photo_patterns.json", {"start_url": START, "root_folder": "Pattern", "listPatterns": [
        {"folder": f, "icon": "icon.png", "name_en": n, "totalImage": t} for f, n, t in patterns]})
    for f, n, t in patterns:
        image("Pattern/" + f + "/icon.png")
        for i in range(1, t + 1):
            image("Pattern/" + f + "/" + str(i) + ".png")

    # photo_pixlab.json: start_link + root_folder/ + (thumb_folder | name_folder)/ + i.type_photo
    write_json("photo_pixlab.json", {"start_link": START, "root_folder": "Pixlab", "type_photo": "png",
                                     "pixlab": {"name_vi": "Pixlab", "name_en": "Pixlab", "thumb_folder": "thumb",
                                                "name_folder": "image", "total_file": 3}})
    for i, shape in ((1, "disc"), (2, "diamond"), (3, "cross")):
        counter[0] += 2  # the images after these keep their colours
        put("Pixlab/thumb/" + str(i) + ".png", shape_png(shape, i))
        put("Pixlab/image/" + str(i) + ".png", shape_png(shape, i))

    # photo_sticker.json: start_url + root_folder/ + folder/ + icon, and folder/ + prefix_ + i.png
    stickers = [("emoji", "Emoji", 3), ("heart", "Heart", 2)]
    write_json("photo_sticker.json", {"start_url": START, "root_folder": "Sticker", "prefix_": "sticker_", "listStickers": [
        {"folder": f, "icon": "icon.png", "name_en": n, "name_vi": n, "locked": False, "size_free": t, "totalImage": t}
        for f, n, t in stickers]})
    for f, n, t in stickers:
        image("Sticker/" + f + "/icon.png")
        for i in range(1, t + 1):
            put("Sticker/" + f + "/sticker_" + str(i) + ".png", mask_png(96))

    # background.json, sky.json, frame.json (DataResponse): base = start_link + folder;
    # thumb = base + nameFolder + thumb + prefix + i + style, data = base + nameFolder + prefix + i + style
    for name, folder, groups in (("background.json", "Background/", [("nature/", "Nature", 2), ("city/", "City", 2)]),
                                 ("sky.json", "Sky/", [("day/", "Day", 2), ("sunset/", "Sunset", 2)]),
                                 ("frame.json", "FrameData/", [("simple/", "Simple", 2), ("floral/", "Floral", 2)])):
        write_json(name, {"start_link": START, "folder": folder, "listData": [
            {"nameFolder": nf, "total": t, "start": 1, "name": n, "thumb": "thumb/", "prefix": "item_",
             "style": ".png", "describe": n + " " + name[:-5], "data": ""} for nf, n, t in groups]})
        for nf, n, t in groups:
            for i in range(1, t + 1):
                body = frame_png(i) if name == "frame.json" else solid(i + len(nf))
                put(folder + nf + "item_" + str(i) + ".png", body)
                image(folder + nf + "thumb/item_" + str(i) + ".png")


if __name__ == "__main__":
    main()
    print("wrote", DATA)
