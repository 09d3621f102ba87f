/*
 * Binds a section header; the Integer is a string resource id, so setText looks up the text rather
 * than showing the number.
 */
package zenlanex;

import app.binding.HeaderItemBinding;

public class HeaderViewHolder extends DepartureViewHolder<Integer> {

    HeaderItemBinding binding;

    public HeaderViewHolder(HeaderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Integer string) {
        binding.headerText.setText(string.intValue());
    }
}
